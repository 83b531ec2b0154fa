/*
 * Lists the driver's vehicles from api/car/list, deletes one after confirmation, and opens
 * AuthCarActivity to add one. Every click routed to viewClick launches AuthCarActivity with type 1
 * through the launcher from addLauncher. A RESULT_OK reply reloads the list through carListHelper,
 * which init builds. Delete asks through a dialog, posts the car id to api/car/del, and removes
 * the row locally only after the server succeeds.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityCarListBinding;
import com.ixnevex.zmdriver.entity.CarBean;
import com.ixnevex.zmdriver.module.login.AuthCarActivity;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.List;

public class CarListActivity extends BaseActivity<ActivityCarListBinding> {

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Held as a field so the launcher callback can reload the list after a car is added.
     */
    private RcHelper carListHelper;

    @Override
    public void addLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    carListHelper.loadData();
                }
            }
        });
    }

    @Override
    public void viewClick(View view) {
        // Whichever view triggered viewClick, the same add flow starts with type 1.
        launcher.launch(getIntent(AuthCarActivity.class, Bu.create().putInt("type", 1).get()));
    }

    @Override
    protected void init() {

        carListHelper = RcHelper.builder(this)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_car_list)
                .addChildClickIds(R.id.deleteIv)
                .api("api/car/list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<CarBean>() {
                    @Override
                    public List<CarBean> fillData(int code, String msg, String data) {
                        // Parses the response with jsonToBeanList, not the jsonToBeanListForData
                        // used by the two message and shipment lists.
                        return GsonUtils.jsonToBeanList(data, new TypeToken<List<CarBean>>() {}.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, CarBean item) {
                        helper.setText(R.id.carNameTv, item.getCar_model());
                        // Car length and rated load are printed as given, with m and T appended.
                        // For example, length 4.2 and weight 2 give "车长：4.2m  额定载重：2T".
                        helper.setText(R.id.carInfoTv, "车长：" + item.getCar_long() + "m  额定载重：" + item.getWeight() + "T");
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<CarBean, BaseViewHolder> adapter, View view, int position) {
                        delete(adapter, position);
                    }

                    // The item is read from position only when the dialog's OK is pressed, and
                    // that same position is removed once the delete succeeds. On failure, the
                    // server message is shown and the row stays.
                    private void delete(BaseQuickAdapter<CarBean, BaseViewHolder> adapter, int position) {
                        DialogUtils.showDialog(CarListActivity.this, "确定删除？"
                                , new DialogUtils.DialogImpl() {
                                    @Override
                                    public void onOk() {
                                        final CarBean item = adapter.getItem(position);
                                        postL("api/car/del", Pr.create().put("id", item.getId()).get(), new OnRequestCallBack() {
                                            @Override
                                            public void onOk(int code, String msg, String data) {
                                                adapter.remove(position);
                                            }

                                            @Override
                                            public void onError(int errorCode, String errorMessage, String data) {
                                                showToast(errorMessage);
                                            }
                                        });

                                    }
                                });
                    }

                    // Taps on a row's body do nothing; only deleteIv is registered as a child
                    // click.
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<CarBean, BaseViewHolder> adapter, View view, int position) {

                    }
                })
                .init();
    }
}
