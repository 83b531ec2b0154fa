/*
 * Shows the log entries for one shipment, fetched once from api/driver.shipments/shipments_log
 * using the shipment id and type "2". Each row gets a title, a formatted creation time and a state
 * icon that is highlighted only for the first entry. Rows with images also get a three-column grid
 * built from the entry's comma-separated images. Tapping an image opens a full-screen viewer over
 * that row's whole image list.
 */
package com.ixnevex.zmdriver.module.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentOrderVoucherBinding;
import com.ixnevex.zmdriver.entity.VoucherBean;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseFragment;
import com.obleza.comm.helper.image.ShowImageActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OrderVoucherFragment extends BaseFragment<FragmentOrderVoucherBinding> {

    public static OrderVoucherFragment newInstance(String id) {
        OrderVoucherFragment fragment = new OrderVoucherFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private String id;

    @Override
    protected void init() {
        id = getArguments().getString("id");
        // No refresh layout, refresh or load-more is configured. The list is loaded once, when
        // init runs.
        RcHelper.<VoucherBean>builder(getActivity())
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_voucher)
                .api("api/driver.shipments/shipments_log")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<VoucherBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        params.put("id", id);
                        params.put("type", "2");
                        return params;
                    }

                    @Override
                    public List<VoucherBean> fillData(int state, String msg, String data) {
                        return GsonUtils.jsonToBeanList(data, new TypeToken<List<VoucherBean>>(){}.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, VoucherBean item) {
                        // The row's layout position is passed along so convertItem can mark the
                        // first entry.
                        convertItem(helper, item, getLayoutPosition(item));
                    }

                }).init();
    }

    private void convertItem(BaseViewHolder helper, VoucherBean item, int layoutPosition) {
        // Only the entry at position 0 gets the selected state on its icon. Every other row is
        // explicitly unselected, which clears state left in recycled views.
        helper.getView(R.id.stateIconIv).setSelected(layoutPosition == 0);
        helper.setText(R.id.titleTv, item.getTitle());
        // The creation time is multiplied by 1000 through the appended "000" before being
        // formatted with seconds precision.
        helper.setText(R.id.timeTv, BTimeUtil.dateFormat("yyyy-MM-dd HH:mm:ss", item.getCreate_time() + "000"));
        // images is a comma-separated list, so "a.jpg,b.jpg" gives two entries and a single value
        // gives one. An empty value builds no grid and hides the grid a recycled row may still hold.
        helper.setGone(R.id.recyclerView, isEmpty(item.getImages()));
        if (!isEmpty(item.getImages())) {
            List<String> splitList = new ArrayList<>();
            if (item.getImages().contains(",")) {
                splitList.addAll(Arrays.asList(item.getImages().split(",")));
            }else{
                splitList.add(item.getImages());
            }
            loadImages(helper, splitList);
        }
    }

    /**
     * A new RcHelper and adapter are built on the row's inner RecyclerView at every bind,
     * replacing the grid a recycled row held before.
     */
    private void loadImages(BaseViewHolder helper, List<String> splitList) {
        RcHelper.<String>builder(getActivity())
                .recyclerView(helper.getView(R.id.recyclerView))
                .setLayoutManager(new GridLayoutManager(mActivity, 3))
                .setAdapterLayout(R.layout.item_voucher_image)
                .initData(splitList)
                .setOnHandleListener(new RcHelper.OnHandleListener<String>() {

                    @Override
                    public void convert(BaseViewHolder helper, String item) {
                        ((CustomImageView)helper.getView(R.id.imageIv)).loadImage(item);
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<String, BaseViewHolder> adapter, View view, int position) {
                        // The viewer receives the tapped index and this grid's full list, so it
                        // can open on the tapped image and page through the rest.
                        ShowImageActivity.startActivity(mActivity, position, adapter.getData());
                    }
                }).init();

    }
}
