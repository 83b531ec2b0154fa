/*
 * Inflates the title bar layout into itself and fills the title and right texts from the XML
 * attributes once, at construction. The back arrow finishes the hosting activity, and taps on the
 * right text go to a listener that can be set or replaced later.
 */
package com.ixnevex.zmdriver.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.TitleCommLayoutBinding;

/**
 * Title bar: back arrow (finishes the activity), centre title and a right action text.
 * XML attributes: app:titleText, app:rightText.
 */
public class TitleLayout extends RelativeLayout {

    /**
     * Inflated with attachToParent true, so its views become children of this layout.
     */
    private final TitleCommLayoutBinding binding;
    /**
     * Public so callers can change the action's text or visibility directly.
     */
    public TextView rightTextTv;
    private OnActionClickListener onActionClickListener;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TitleCommLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        rightTextTv = binding.rightTextTv;
        // An attribute left out of the XML yields null, which leaves that TextView empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        binding.titleTv.setText(a.getString(R.styleable.TitleLayout_titleText));
        rightTextTv.setText(a.getString(R.styleable.TitleLayout_rightText));
        // The TypedArray is recycled right after the two reads.
        a.recycle();
        binding.backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the context is not itself an Activity, for example a wrapped
                // context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        rightTextTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after construction still
                // works; while it is null, taps are ignored.
                if (onActionClickListener != null) {
                    onActionClickListener.onRightClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        binding.titleTv.setText(title);
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void onRightClick();
    }
}
