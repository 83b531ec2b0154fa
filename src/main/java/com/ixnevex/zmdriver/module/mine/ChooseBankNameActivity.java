/*
 * Lets the user search for a bank and pick one from the supported bank list. The list loads with
 * paging and is filtered by the text typed in the search box. Typing is debounced: each change
 * stores the text in name and schedules a reload 300 ms later, and requestParams sends that name
 * with every page request. Tapping a bank returns its name and id with RESULT_OK and closes the
 * screen.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChooseBankNameBinding;
import com.ixnevex.zmdriver.entity.BankBean;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;

public class ChooseBankNameActivity extends BaseActivity<ActivityChooseBankNameBinding> {

    private RcHelper bankListHelper;
    /**
     * Shared state: the text watcher writes it, and requestParams reads it on every load.
     */
    String name;
    /**
     * Activities are constructed on the main thread, so this handler runs the delayed reloads on
     * the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void init() {
        bdi.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing every pending callback first means only the last change within 300 ms
                // reaches the server. Typing "abc" quickly gives one load with name "abc" instead
                // of three loads.
                handler.removeCallbacksAndMessages(null);
                // An emptied box sets name to an empty string, so the next request sends an empty
                // name.
                name = s.length() > 0 ? s.toString() : "";
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bankListHelper.loadData();
                    }
                }, 300);
            }
        });

        bankListHelper = RcHelper.builder(this).recyclerView(bdi.recyclerView).setAdapterLayout(R.layout.item_choose_bank_name).isLoadMore(true).api("api/card/support_list").isInitData(true).setOnHandleListener(new RcHelper.OnHandleListener<BankBean>() {

            @Override
            public HashMap<String, String> requestParams(HashMap<String, String> params) {
                // Overwrites any earlier name entry in the map, so each page request carries the
                // current search text.
                params.put("name", name);
                return params;
            }

            @Override
            public List<BankBean> fillData(int code, String msg, String data) {
                return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<BankBean>>() {
                }.getType());
            }

            @Override
            public void convert(BaseViewHolder helper, BankBean item) {
                helper.setText(R.id.nameTv, item.getName());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter<BankBean, BaseViewHolder> adapter, View view, int position) {
                Intent intent = new Intent();
                // The name and id of the same tapped item travel as two separate extras, bankName
                // and bankNameId.
                intent.putExtra("bankName", adapter.getItem(position).getName());
                intent.putExtra("bankNameId", adapter.getItem(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }).init();
    }
}
