// Stands in for the EaseIM UI kit's EaseChatPrimaryMenu: voice/keyboard switch, text input, "+" and send.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.zmdriver.R;

public class EaseChatPrimaryMenu extends LinearLayout {

    interface Listener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();

        void onToggleVoiceClicked();
    }

    private final ImageView voiceBtn;
    private final ImageView keyboardBtn;
    private final EditText editText;
    private final TextView pressToSpeakBtn;
    private final ImageView moreBtn;
    private final Button sendBtn;
    private final Listener listener;

    EaseChatPrimaryMenu(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        voiceBtn = icon(android.R.drawable.ic_btn_speak_now, "语音");
        voiceBtn.setId(R.id.btn_set_mode_voice);
        voiceBtn.setOnClickListener(v -> showVoiceStatus());
        keyboardBtn = icon(android.R.drawable.ic_menu_edit, "键盘");
        keyboardBtn.setVisibility(GONE);
        keyboardBtn.setOnClickListener(v -> showTextStatus());

        editText = new EditText(context);
        editText.setId(R.id.et_sendmessage);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // The kit records voice while this is held; the stand-in has no recorder, so voice messages are not sent.
        pressToSpeakBtn = new TextView(context);
        pressToSpeakBtn.setText("按住 说话");
        pressToSpeakBtn.setGravity(Gravity.CENTER);
        pressToSpeakBtn.setPadding(pad, dp(10), pad, dp(10));
        pressToSpeakBtn.setBackgroundColor(Color.WHITE);
        pressToSpeakBtn.setVisibility(GONE);
        addView(pressToSpeakBtn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        moreBtn = icon(android.R.drawable.ic_input_add, "更多功能");
        moreBtn.setOnClickListener(v -> listener.onToggleExtendClicked());
        sendBtn = new Button(context);
        sendBtn.setText("发送");
        sendBtn.setVisibility(GONE);
        sendBtn.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                editText.setText("");
                listener.onSendBtnClicked(content);
            }
        });
        addView(sendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Send replaces "+" while there is text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                sendBtn.setVisibility(hasText ? VISIBLE : GONE);
                moreBtn.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    // This stand-in has no emoji panel, so every style shows the same menu.
    public void setMenuShowType(EaseInputMenuStyle style) {
    }

    /**
     * Only swaps the visible views and closes the extend menu. The kit's version also hides the
     * soft keyboard.
     */
    public void showVoiceStatus() {
        listener.onToggleVoiceClicked();
        voiceBtn.setVisibility(GONE);
        keyboardBtn.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
        pressToSpeakBtn.setVisibility(VISIBLE);
        sendBtn.setVisibility(GONE);
        moreBtn.setVisibility(VISIBLE);
    }

    /**
     * Private here, while the kit's primary menu exposes showTextStatus on its interface. In this
     * stub the keyboard button is the only way back to text input.
     */
    private void showTextStatus() {
        voiceBtn.setVisibility(VISIBLE);
        keyboardBtn.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        pressToSpeakBtn.setVisibility(GONE);
        boolean hasText = editText.length() > 0;
        sendBtn.setVisibility(hasText ? VISIBLE : GONE);
        moreBtn.setVisibility(hasText ? GONE : VISIBLE);
    }

    private ImageView icon(int res, String description) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(res);
        view.setContentDescription(description);
        int size = dp(36);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
