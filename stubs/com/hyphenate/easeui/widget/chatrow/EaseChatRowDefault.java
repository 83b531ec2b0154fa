// Stands in for the EaseIM UI kit's built-in text and image chat rows (built in code).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseImageView;
import com.ixnevex.zmdriver.R;

import java.io.File;

public class EaseChatRowDefault extends EaseChatRow {

    private TextView contentView;
    private ImageView imageView;

    public EaseChatRowDefault(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        TextView timestamp = new TextView(context);
        timestamp.setId(R.id.timestamp);
        timestamp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timestamp.setTextColor(Color.parseColor("#999999"));
        timestamp.setGravity(Gravity.CENTER);
        addView(timestamp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(showSenderType ? Gravity.END : Gravity.START);
        line.setPadding(0, pad, 0, 0);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        EaseImageView head = new EaseImageView(context);
        head.setId(R.id.iv_userhead);
        head.setBackgroundColor(Color.parseColor("#DDDDDD"));
        LayoutParams headParams = new LayoutParams(dp(40), dp(40));

        LinearLayout bubble = new LinearLayout(context);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setBackgroundColor(Color.parseColor(showSenderType ? "#A0E75A" : "#FFFFFF"));
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.parseColor("#333333"));
        bubble.addView(contentView);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bubble.addView(imageView, new LayoutParams(dp(120), dp(120)));
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.leftMargin = pad;
        bubbleParams.rightMargin = pad;

        if (showSenderType) {
            line.addView(bubble, bubbleParams);
            line.addView(head, headParams);
        } else {
            line.addView(head, headParams);
            line.addView(bubble, bubbleParams);
        }
    }

    @Override
    protected void onFindViewById() {
    }

    /**
     * Rows here show only the content and avatar, with no sending progress, failure mark or read
     * receipt, which the kit's chat rows draw.
     */
    @Override
    protected void onSetUpView() {
        boolean image = message.getType() == EMMessage.Type.IMAGE;
        contentView.setVisibility(image ? GONE : VISIBLE);
        imageView.setVisibility(image ? VISIBLE : GONE);
        if (image) {
            Uri uri = ((EMImageMessageBody) message.getBody()).getLocalUri();
            // A picked picture arrives as a plain path.
            Object model = uri.getScheme() == null ? new File(uri.getPath()) : uri;
            Glide.with(context).load(model).into(imageView);
        } else if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        } else if (message.getBody() instanceof EMCustomMessageBody) {
            // A custom message nobody registered a row for.
            contentView.setText("[" + ((EMCustomMessageBody) message.getBody()).event() + "]");
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
