/*
 * Lets the user pick entries from a list loaded from the shipments item endpoint, and returns
 * their names as one comma-joined string. init wires the two buttons, builds the recycler and then
 * requests the data, whose result fills the RcHelper adapter. Row clicks either keep a single
 * selection or toggle up to maxChoose rows. Both paths update mChooseText, which the OK button
 * passes to the listener after a non-empty check. isMulti and maxChoose are read at click time, so
 * they take effect if set before the user starts choosing.
 */
package com.ixnevex.zmdriver.module.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.DialogChooseCarTypeBinding;
import com.ixnevex.zmdriver.entity.MapBean;
import com.ixnevex.zmdriver.widget.AutoLineFeedLayoutManager;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.base.BaseDialog;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.List;

public class ChooseCarTypeDialog extends BaseDialog {

    private DialogChooseCarTypeBinding bdi;

    private OnChooseListener listener;

    public void setMaxChoose(int maxChoose) {
        this.maxChoose = maxChoose;
    }

    /**
     * The cap on how many rows can be selected at once in multi mode.
     */
    private int maxChoose = 3;

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    private boolean isMulti;
    private RcHelper dataManager;

    public ChooseCarTypeDialog(@NonNull Context context) {
        super(context);
    }

    public void setChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void onChoose(String car);
    }


    @Override
    protected View getView() {
        bdi = DialogChooseCarTypeBinding.inflate(getLayoutInflater());
        return bdi.getRoot();
    }

    @Override
    protected void init() {
        bdi.backIv.setOnClickListener(this);
        bdi.okBtn.setOnClickListener(this);
        initRecyclerView();
        initData();
    }

    /**
     * Casts mContext to BaseActivity to send the request, so the dialog must be built with a
     * BaseActivity context. It asks for up to 100 items of type "6". On error the list is left as
     * it was.
     */
    public void initData() {
        ((BaseActivity) mContext).post("api/driver.shipments/get_shipments_item_list", Pr.create().put("type", "6").put("pagesize", "100")
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int responseCode, String responseTip, String data) {
                List<MapBean> list = GsonUtils.jsonToBeanListForData(data, new TypeToken<List<MapBean>>() {
                }.getType());
                // dataManager is assigned in initRecyclerView, which is why init runs that before
                // initData.
                dataManager.setList(list);
            }

            @Override
            public void onError(int errorCode, String msg, String data) {

            }
        });
    }

    private String mChooseText;

    public void initRecyclerView() {
        dataManager = RcHelper.builder(mContext)
                .recyclerView(bdi.recyclerView)
                .setLayoutManager(new AutoLineFeedLayoutManager())
                .setAdapterLayout(R.layout.item_tag)
                .setOnHandleListener(new RcHelper.OnHandleListener<MapBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, MapBean item) {
                        TextView view = helper.getView(R.id.root);
                        view.setText(item.getName());
                        view.setSelected(item.isSelect());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<MapBean, BaseViewHolder> adapter, View view, int position) {
                        // Single mode clears the first selected row it finds and then selects the
                        // clicked row. Clicking the row that is already selected clears it and
                        // selects it again, so it stays chosen.
                        if (!isMulti) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).isSelect()) {
                                    adapter.getData().get(i).setSelect(false);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            mChooseText = adapter.getItem(position).getName();
                            adapter.getData().get(position).setSelect(true);
                            adapter.notifyItemChanged(position);
                        } else {
                            resetMulti(adapter, position);
                        }
                    }
                }).init();


    }

    /**
     * Toggles the clicked row in multi mode and rebuilds mChooseText after each change.
     */
    private void resetMulti(BaseQuickAdapter<MapBean, BaseViewHolder> adapter, int position) {
        MapBean item = adapter.getItem(position);
        if (item.isSelect()) {
            //选中状态
            item.setSelect(false);
            adapter.notifyItemChanged(position);
            setChooseText();
        } else {
            int choose = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    choose++;
                }
            }
            // When the count already equals maxChoose, the click is ignored. With the default of 3
            // and three rows selected, a fourth stays unselected until one of them is cleared.
            if (choose != maxChoose) {
                item.setSelect(true);
                adapter.notifyItemChanged(position);
                setChooseText();
            }
        }
    }

    /**
     * Walks the rows in list order; for example, rows "A" and "C" selected give "A,C" once the
     * trailing comma is cut off. If nothing is selected, mChooseText becomes "".
     */
    private void setChooseText() {
        StringBuilder sb = new StringBuilder();
        List<MapBean> data = dataManager.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            MapBean item = data.get(i);
            if (item.isSelect()) {
                sb.append(item.getName() + ",");
            }
        }
        if (sb.length() == 0) {
            mChooseText = "";
        } else {
            mChooseText = sb.substring(0, sb.length() - 1);
        }
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.backIv) {
            dismiss();
        } else if (v.getId() == R.id.okBtn) {
            if (TextUtils.isEmpty(mChooseText)) {
                ToastUtil.showToast("请选择内容");
                return;
            }
            // Dismisses first and then calls the listener without a null check, so
            // setChooseListener must be called before OK is pressed.
            dismiss();
            listener.onChoose(mChooseText);
        }
    }


}
