/*
 * Lists payment methods for a given use type and returns the one the user picks. All setup is in
 * loadData: it sizes the window to full screen, wires the clicks and builds an RcHelper list that
 * requests the payment list with use_type. Tapping a row marks only that row as selected and
 * stores it in mChooseItem. OK passes the stored item to the listener, if one is set, and then
 * dismisses. The back icon or the root view dismisses without choosing.
 */
package com.ixnevex.zmdriver.module.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.DialogChoosePayTypeBinding;
import com.ixnevex.zmdriver.entity.PayTypeBean;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseDialog;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;

public class ChoosePayTypeDialog extends BaseDialog {

    private DialogChoosePayTypeBinding bdi;

    private String use_type;

    public ChoosePayTypeDialog(@NonNull Context context, String use_type) {
        super(context);
        // Sent unchanged as the "use_type" request parameter in requestParams.
        this.use_type = use_type;
    }

    private ChooseListener listener;

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public interface ChooseListener {
        void onChoose(PayTypeBean bean);
    }

    @Override
    protected View getView() {
        bdi = DialogChoosePayTypeBinding.inflate(getLayoutInflater());
        return bdi.getRoot();
    }

    /**
     * Uses bdi from getView, so it must run after the base dialog has inflated the view. Nothing
     * in this class calls it.
     */
    public void loadData() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bdi.root.setOnClickListener(this);
        bdi.backIv.setOnClickListener(this);
        bdi.okBtn.setOnClickListener(this);
        RcHelper.builder(mContext)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_choose_pay_type)
                .api("api/payment/get_payment_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<PayTypeBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        params.put("use_type", use_type);
                        return params;
                    }

                    @Override
                    public List<PayTypeBean> fillData(int isFirstPage, String msg, String data) {
                        // Parses data with jsonToBeanList, not the jsonToBeanListForData call that
                        // the order and car-type lists use.
                        return GsonUtils.jsonToBeanList(data, new TypeToken<List<PayTypeBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, PayTypeBean item) {
                        CustomImageView iconIv = helper.getView(R.id.iconIv);
                        iconIv.loadImage(item.getImage());
                        helper.setText(R.id.titleTv, item.getName());
                        helper.setGone(R.id.selIv, !item.isSel());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<PayTypeBean, BaseViewHolder> adapter, View view, int position) {
                        mChooseItem = adapter.getItem(position);
                        // Every row's flag is rewritten so that only the tapped position is true.
                        // notifyDataSetChanged then redraws all rows, since any of them may have
                        // changed.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getItem(i).setSel(i == position);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).init();
    }

    private PayTypeBean mChooseItem;

    @Override
    public void viewClick(View v) {
        // Tapping the root view dismisses the dialog in the same way as the back icon.
        if (v.getId() == R.id.backIv || v.getId() == R.id.root) {
            dismiss();
        } else if (v.getId() == R.id.okBtn) {
            // With nothing chosen, a toast is shown and the dialog stays open.
            if (mChooseItem == null) {
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            if (listener != null) {
                listener.onChoose(mChooseItem);
            }
            dismiss();
        }
    }
}
