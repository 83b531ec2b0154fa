// Stands in for the EaseIM UI kit's EaseChatRow: one message in the chat list; subclasses inflate and fill the content.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.ixnevex.zmdriver.R;

public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected LayoutInflater inflater;
    protected boolean showSenderType;
    protected EMMessage message;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showSenderType = isSender;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
    }

    // Fills the parts every row layout shares (ids as in row_sent_order), then the row's own content.
    public void setUpView(EMMessage message) {
        this.message = message;
        TextView timestamp = findViewById(R.id.timestamp);
        if (timestamp != null) {
            timestamp.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
        }
        ImageView userHead = findViewById(R.id.iv_userhead);
        if (userHead != null) {
            // The sender's avatar travels with each message.
            Object avatar = message.ext().get("avatar");
            if (avatar != null && !TextUtils.isEmpty(avatar.toString())) {
                Glide.with(context).load(avatar.toString()).into(userHead);
            }
        }
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
