/*
 * Collects a vehicle description. Use type, length and model are each picked from a four-column
 * grid, and rated load is typed into a text field. All three grids load from the same shipments
 * item endpoint and differ only in the "type" parameter they send (4, 5 and 6). A tap marks
 * exactly one item in that grid and records its name in car_type, car_long or car_model. The
 * confirm click checks the four values in a fixed order and, once all are present, returns them as
 * extras with RESULT_OK.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChooseCarTypeBinding;
import com.ixnevex.zmdriver.entity.MapBean;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;

public class ChooseCarTypeActivity extends BaseActivity<ActivityChooseCarTypeBinding> {

    /**
     * Each adapter is taken from its RcHelper after init, so it is the same adapter the grid
     * displays and the one reset updates.
     */
    BaseQuickAdapter<MapBean, BaseViewHolder> carTypeAdapter;
    BaseQuickAdapter<MapBean, BaseViewHolder> carLongAdapter;
    BaseQuickAdapter<MapBean, BaseViewHolder> carModelAdapter;

    @Override
    protected void init() {
        carTypeAdapter = RcHelper.builder(this).recyclerView(bdi.useCarTypeRv).setLayoutManager(new GridLayoutManager(this, 4)).setAdapterLayout(R.layout.item_big_tag).api("api/driver.shipments/get_shipments_item_list").isInitData(true).setOnHandleListener(new RcHelper.OnHandleListener<MapBean>() {

            @Override
            public HashMap<String, String> requestParams(HashMap<String, String> params) {
                // The use-type grid sends 4; the length grid sends 5 and the model grid sends 6,
                // with the rest of each request identical.
                params.put("type", "4");
                return params;
            }

            @Override
            public List<MapBean> fillData(int code, String msg, String data) {
                return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<MapBean>>() {
                }.getType());
            }

            @Override
            public void convert(BaseViewHolder helper, MapBean item) {
                TextView root = helper.getView(R.id.root);
                // Selection lives on the MapBean itself, so convert only mirrors isSelect onto the
                // tag's selected state. reset changes the flags and then refreshes.
                root.setSelected(item.isSelect());
                root.setText(item.getName());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter<MapBean, BaseViewHolder> adapter, View view, int position) {
                reset(adapter,position);
                // Appending "" makes the value a String even when the name is null, giving the
                // text "null" rather than null. The other two grids store the name unchanged.
                car_type = adapter.getItem(position).getName()+"";
            }
        }).init().getAdapter();

        carLongAdapter = RcHelper.builder(this).recyclerView(bdi.carLengthRv).setLayoutManager(new GridLayoutManager(this, 4)).setAdapterLayout(R.layout.item_big_tag).api("api/driver.shipments/get_shipments_item_list").isInitData(true).setOnHandleListener(new RcHelper.OnHandleListener<MapBean>() {

            @Override
            public HashMap<String, String> requestParams(HashMap<String, String> params) {
                params.put("type", "5");
                return params;
            }

            @Override
            public List<MapBean> fillData(int code, String msg, String data) {
                return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<MapBean>>() {
                }.getType());
            }

            @Override
            public void convert(BaseViewHolder helper, MapBean item) {
                TextView root = helper.getView(R.id.root);
                root.setSelected(item.isSelect());
                root.setText(item.getName());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter<MapBean, BaseViewHolder> adapter, View view, int position) {
                reset(adapter,position);
                car_long = adapter.getItem(position).getName();
            }
        }).init().getAdapter();

        carModelAdapter = RcHelper.builder(this).recyclerView(bdi.carTypeRv).setLayoutManager(new GridLayoutManager(this, 4)).setAdapterLayout(R.layout.item_big_tag).api("api/driver.shipments/get_shipments_item_list").isInitData(true).setOnHandleListener(new RcHelper.OnHandleListener<MapBean>() {

            @Override
            public HashMap<String, String> requestParams(HashMap<String, String> params) {
                params.put("type", "6");
                return params;
            }

            @Override
            public List<MapBean> fillData(int code, String msg, String data) {
                return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<MapBean>>() {
                }.getType());
            }

            @Override
            public void convert(BaseViewHolder helper, MapBean item) {
                TextView root = helper.getView(R.id.root);
                root.setSelected(item.isSelect());
                root.setText(item.getName());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter<MapBean, BaseViewHolder> adapter, View view, int position) {
                reset(adapter,position);
                car_model = adapter.getItem(position).getName();
            }
        }).init().getAdapter();
    }

    /**
     * Single-choice selection within one grid: the item at position is selected and every other
     * item is cleared. For example, tapping index 2 in a list of 5 leaves only index 2 set. A full
     * refresh is used because the previously selected item can be anywhere in the list.
     */
    private void reset(BaseQuickAdapter<MapBean, BaseViewHolder> adapter,int position){
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == position) {
                adapter.getData().get(i).setSelect(true);
            } else {
                adapter.getData().get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Multi-choice toggle capped at three. A selected item is simply cleared, while an unselected
     * one is added only if fewer than three are already selected. With three selected, a tap on a
     * fourth does nothing. Only the tapped row is refreshed, since no other item changes.
     */
    private void resetMulti(BaseQuickAdapter<MapBean, BaseViewHolder> adapter,int position){
        MapBean item = adapter.getItem(position);
        if (item.isSelect()) {
            item.setSelect(false);
            adapter.notifyItemChanged(position);
        } else {
            int count = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    count++;
                }
            }
            if (count == 3) return;
            item.setSelect(true);
            adapter.notifyItemChanged(position);
        }
    }
    /**
     * These fields hold the current choices across taps, and car_weight is re-read from the weight
     * field on each confirm. All start null, so confirm fails validation until every grid has a
     * pick.
     */
    private String car_type,car_long,car_weight,car_model;
    @Override
    public void viewClick(View v) {
        // Checks run in screen order and stop at the first missing value, so each click shows at
        // most one prompt.
        if (isEmpty(car_type)) {
            showToast("请选择用车类型");
            return;
        }
        if (isEmpty(car_long)) {
            showToast("请选择车长");
            return;
        }
        // The weight is trimmed, so input of only spaces counts as empty.
        car_weight = bdi.weightEt.getText().toString().trim();
        if (isEmpty(car_weight)) {
            showToast("请输入额定载重");
            return;
        }
        if (isEmpty(car_model)) {
            showToast("请选择车型");
            return;
        }
        // Every value reaches the caller as a String extra under its own field name.
        Intent intent = new Intent();
        intent.putExtra("car_type", car_type);
        intent.putExtra("car_long", car_long);
        intent.putExtra("car_weight", car_weight);
        intent.putExtra("car_model", car_model);
        setResult(RESULT_OK, intent);
        finish();

    }
}
