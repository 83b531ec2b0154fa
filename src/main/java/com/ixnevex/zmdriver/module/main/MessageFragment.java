/*
 * Shows a list with a header view from MessageTopLayoutBinding and rows from item_message. With
 * isInitData(false), the list is filled directly with ten items from
 * TempDataUtils.getTempDatas(10), and convert adds no binding beyond the superclass.
 */
package com.ixnevex.zmdriver.module.main;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentMessageBinding;
import com.ixnevex.zmdriver.databinding.MessageTopLayoutBinding;
import com.ixnevex.zmdriver.utils.TempDataUtils;
import com.obleza.comm.base.BaseFragment;
import com.obleza.comm.helper.recycleView.RcHelper;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> {
    @Override
    protected void init() {
        MessageTopLayoutBinding binding = MessageTopLayoutBinding.inflate(getLayoutInflater());
        RcHelper.builder(getActivity())
                .recyclerView(bdi.recyclerView)
                .setTopView(binding.getRoot())
                .isInitData(false)
                .setAdapterLayout(R.layout.item_message)
                .setOnHandleListener(new RcHelper.OnHandleListener<String>() {
                    @Override
                    public void convert(BaseViewHolder helper, String item) {
                        super.convert(helper, item);
                    }
                })
                .init()
                .setList(TempDataUtils.getTempDatas(10));
    }
}
