/*
 * Shows the user's saved bank cards from the card list endpoint. When opened with a non-empty
 * "type" extra it also acts as a picker that hands the tapped card back to the caller. Any click
 * routed to viewClick opens AddCardActivity through a result launcher, and a successful return
 * reloads the list so a newly added card appears.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityBankListBinding;
import com.ixnevex.zmdriver.entity.CardBean;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.List;

public class CardListActivity extends BaseActivity<ActivityBankListBinding> {

    private RcHelper cardListHelper;
    private String type;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because androidx requires registration before the
        // activity reaches STARTED, and registering later, for example on a click, throws. Only
        // RESULT_OK triggers a reload, so leaving the add screen any other way keeps the current
        // list.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) cardListHelper.loadData();
        });
    }

    @Override
    protected void init() {
        // The empty default means plain viewing mode; any non-empty value switches item taps to
        // picker behaviour.
        type = getStringExtra("type", "");
        cardListHelper = RcHelper.builder(this).recyclerView(bdi.recyclerView).setAdapterLayout(R.layout.item_bank_list).api("api/card/card_list").isInitData(true).setOnHandleListener(new RcHelper.OnHandleListener<CardBean>() {

            @Override
            public List<CardBean> fillData(int code, String msg, String data) {
                // The response data is parsed straight into the CardBean list that the adapter
                // shows.
                return GsonUtils.jsonToBeanList(data, new TypeToken<List<CardBean>>() {
                }.getType());
            }

            @Override
            public void convert(BaseViewHolder helper, CardBean item) {
                ((CustomImageView) helper.getView(R.id.logoIv)).loadImage(item.getBank_image());
                helper.setText(R.id.bankNameTv, item.getBank_name());
                helper.setText(R.id.cardNoTv, item.getBank_card());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter<CardBean, BaseViewHolder> adapter, View view, int position) {
                // In viewing mode the tap is ignored. In picker mode the whole CardBean goes back
                // under "cardInfo" with RESULT_OK, and this screen closes.
                if (nonEmpty(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("cardInfo", adapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }).init();
    }

    @Override
    public void viewClick(View v) {
        launcher.launch(getIntent(AddCardActivity.class));
    }
}
