// Stands in for the EaseIM UI kit's chat extend menu: a grid of items; a tap reports the item id.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatExtendMenu extends GridLayout implements IChatExtendMenu {

    interface OnItemClickListener {
        void onChatExtendMenuItemClick(View view, int itemId);
    }

    private final OnItemClickListener listener;

    EaseChatExtendMenu(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        setColumnCount(4);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public void registerMenuItem(String name, int drawableRes, int itemId) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout item = new LinearLayout(getContext());
        item.setId(itemId);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        int size = (int) (56 * density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(name);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(Color.parseColor("#666666"));
        item.addView(title);
        item.setOnClickListener(v -> listener.onChatExtendMenuItemClick(v, itemId));
        addView(item);
    }
}
