/*
 * Lets the driver pick a reason for cancelling a shipment and then sends the cancellation. init
 * loads the reason list from the server into CancelReasonAdapter. The adapter's footer holds a
 * free-text box, which the expand listener shows only while the node named "其他" is the expanded
 * one. submit uses the adapter's last expanded id and its chosen child to build the reason text,
 * asks for confirmation, and then posts the cancel request with the shipment id from the intent.
 * On success the screen closes with RESULT_OK.
 */
package com.ixnevex.zmdriver.module.order;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.adapter.CancelReasonAdapter;
import com.ixnevex.zmdriver.databinding.ActivityCancelOrderBinding;
import com.ixnevex.zmdriver.databinding.CancelReasonBottomBinding;
import com.ixnevex.zmdriver.entity.CancelReasonNode;
import com.ixnevex.zmdriver.module.comm.TitleMorePop;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class CancelOrderActivity extends BaseActivity<ActivityCancelOrderBinding> {

    private CancelReasonAdapter mAdapter;
    /**
     * Shipment id read from the "id" extra, defaulting to empty. It is sent as the cancel target
     * and handed to the title menu popup.
     */
    private String id;
    /**
     * Footer with the free-text reason box. It is inflated once in init and is also read by
     * submit.
     */
    private CancelReasonBottomBinding reasonBottomBinding;
    /**
     * Created on the first click on moreTv and reused after that.
     */
    private TitleMorePop popupWindow;

    @Override
    protected void init() {
        id = getStringExtra("id", "");
        bdi.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bdi.recyclerView.setAdapter(mAdapter = new CancelReasonAdapter());
        reasonBottomBinding = CancelReasonBottomBinding.inflate(getLayoutInflater());
        // The footer is added only once, here, so the expand listener toggles its visibility
        // instead of adding or removing it.
        mAdapter.addFooterView(reasonBottomBinding.getRoot());

        mAdapter.setExpandListener(new CancelReasonAdapter.ExpandListener() {
            @Override
            public void onExpand(boolean isExpand, String curExpandId) {
                Log.e("dev","curExpandId="+curExpandId);
                // Items that do not match the expanded id hide the footer, but the loop breaks at
                // the matching node, so that node decides the final state. The footer shows only
                // when the matching node is named "其他" and isExpand is true. Collapsing "其他"
                // passes isExpand false and hides it. If nothing matches, the footer stays hidden.
                for (Object obj : mAdapter.getData()) {
                    if (obj instanceof CancelReasonNode) {
                        CancelReasonNode node = (CancelReasonNode) obj;
                        if (!curExpandId.equals(node.getId())) {
                            reasonBottomBinding.getRoot().setVisibility(View.GONE);
                            continue;
                        }
                        if (node.getName().equals("其他") && isExpand) {
                            reasonBottomBinding.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            reasonBottomBinding.getRoot().setVisibility(View.GONE);
                        }
                        break;
                    } else {
                        reasonBottomBinding.getRoot().setVisibility(View.GONE);
                    }
                }
            }
        });
        // Asks for a page size of 100, so all reasons are expected in a single response with no
        // paging.
        Map<String, String> params = Pr.create().put("type", "8").put("pagesize", "100").get();
        postL("api/driver.shipments/get_shipments_item_list", params, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                List<CancelReasonNode> list = GsonUtils.jsonToBeanListForData(data, new TypeToken<List<CancelReasonNode>>() {
                }.getType());
                // Every node starts collapsed, so no reason is preselected until the driver
                // expands one.
                for (CancelReasonNode node : list) {
                    node.setExpanded(false);
                }
                mAdapter.setList(list);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                Log.e("dev","asdfasdfasd");
                submit();
                break;
            case R.id.moreTv:
                if (popupWindow == null) {
                    popupWindow = new TitleMorePop(this, id);
                }

                popupWindow.show(bdi.moreTv);
                break;
            default:
                break;
        }
    }

    /**
     * This is a field rather than a local because the loop reassigns it and the anonymous dialog
     * callback reads it, and Java lets such callbacks capture only effectively final locals.
     */
    String reasonStr = "";

    private void submit() {
        // The adapter's last expanded id stands for the chosen top-level reason. If it is empty,
        // the driver is prompted and nothing is sent.
        if (isEmpty(mAdapter.getLastExpandId())) {
            showToast("请选择原因");
            return;
        }
        // Cleared before each attempt so that text from an earlier, abandoned submission is not
        // reused.
        reasonStr = "";
        for (Object obj : mAdapter.getData()) {
            if (!(obj instanceof CancelReasonNode)) {
                continue;
            }
            CancelReasonNode node = (CancelReasonNode) obj;
            if (!mAdapter.getLastExpandId().equals(node.getId())) {
                continue;
            }
            // "其他" requires typed text. Any other reason requires a chosen child from the adapter,
            // and that child's name becomes the reason. For example, a node named X with no child
            // chosen shows "请选择 X 具体原因" and stops.
            if (node.getName().equals("其他")) {
                if (isEmpty(reasonBottomBinding.editText.getText().toString())) {
                    showToast("请输入取消原因");
                    return;
                }
                reasonStr = reasonBottomBinding.editText.getText().toString();
            } else {
                CancelReasonNode.ChildListNode child = mAdapter.getChooseChildNode();
                if (child == null) {
                    showToast("请选择 " + node.getName() + " 具体原因");
                    return;
                }
                reasonStr = child.getName();
            }
            break;
        }
        // The cancel request is posted only after the driver confirms in this dialog.
        DialogUtils.showDialog(this, "取消操作无法撤回，是否确认取消运单？", new DialogUtils.DialogImpl() {
            @Override
            public void onOk() {
                Map<String, String> params = Pr.create()
                        .put("id", id)
                        .put("describe", reasonStr)
                        .get();
                postL("api/driver.shipments/orders_cancel", params, new OnRequestCallBack() {
                    @Override
                    public void onOk(int code, String msg, String data) {
                        // RESULT_OK tells the caller that the cancellation went through.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, String data) {
                        showToast(errorMessage);
                    }
                });
            }
        });
    }
}
