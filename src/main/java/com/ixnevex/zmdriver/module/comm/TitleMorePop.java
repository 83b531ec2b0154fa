/*
 * Popup menu for a chat title bar offering help center, report and feedback entries. Showing it
 * dims the host window to half opacity and its dismiss listener restores full opacity, so every
 * exit path, including outside touches, undims the window. It registers itself as a lifecycle
 * observer of the host activity and dismisses when that activity stops. Feedback goes straight to
 * FeedbackActivity when an order id was given; otherwise an order-choice dialog is shown first and
 * the chosen order's id is used.
 */
package com.ixnevex.zmdriver.module.comm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixnevex.zmdriver.databinding.ChatPopLayoutBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.module.dialog.ChooseOrderDialog;
import com.zjw.base.utils.Bu;
import com.obleza.comm.base.BaseActivity;

/**
 * @Description 标题栏更多菜单pop
 */
public class TitleMorePop extends PopupWindow implements DefaultLifecycleObserver {
    /**
     * The constructor casts the given context, so it must be a BaseActivity or construction fails
     * with a ClassCastException.
     */
    private final BaseActivity mContext;
    /**
     * May be empty or null; either case routes feedback through the order-choice dialog.
     */
    private final String orderId;

    /**
     * Created lazily on first use and then reused, so its listener is attached only once.
     */
    private ChooseOrderDialog chooseOrderDialog;

    public TitleMorePop(Context context,String orderId) {
        super(context);
        this.mContext = (BaseActivity) context;
        this.orderId = orderId;
        init();
    }

    private void init() {
        ChatPopLayoutBinding bdi = ChatPopLayoutBinding.inflate(mContext.getLayoutInflater());
        setContentView(bdi.getRoot());


        // 帮助中心
        bdi.helperTv.setOnClickListener(v -> mContext.startActivity(HelperActivity.class));
        bdi.reportTv.setOnClickListener(v -> mContext.startActivity(ChatReportActivity.class));
        bdi.feedbackTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(orderId)) {
                showOrderListDialog();
            } else {
                mContext.startActivity(FeedbackActivity.class, Bu.create().putString("id", orderId).get());
            }
        });
        // Tapping anywhere in the popup's content area outside the option rows closes it.
        bdi.getRoot().setOnClickListener(v -> dismiss());
        setOnDismissListener(() -> {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 1f;
            mContext.getWindow().setAttributes(params);
        });


        // Outside touches dismiss the popup, which then runs the alpha-restoring listener above.
        setOutsideTouchable(true);
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), 100);
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
        // Registered so onStop dismisses the popup when the host activity stops.
        mContext.getLifecycle().addObserver(this);
    }

    private void showOrderListDialog() {
        if (chooseOrderDialog == null) {
            chooseOrderDialog = new ChooseOrderDialog(mContext);
            chooseOrderDialog.setListener(new ChooseOrderDialog.ChooseListener() {
                @Override
                public void onChoose(OrderBean order) {
                    mContext.startActivity(FeedbackActivity.class, Bu.create().putString("id", order.getId()).get());
                    // The dialog is closed after starting FeedbackActivity with the chosen order's
                    // id.
                    chooseOrderDialog.dismiss();
                }
            });
        }
        chooseOrderDialog.show();
    }

    public void show(View anchor) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the host window; the dismiss listener set in init returns alpha to 1.
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);

        // 显示弹窗box
        showAsDropDown(anchor);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        dismiss();
    }
}
