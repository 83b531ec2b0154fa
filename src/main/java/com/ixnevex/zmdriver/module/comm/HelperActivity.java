/*
 * Help center: loads a list of question groups from "api/docu/help_list" into an expandable
 * adapter and lets the user post a message through "api/docu/add_comment". Tapping a child
 * question opens CommTextActivity with that question's id, so the answer is fetched by id rather
 * than by category.
 */
package com.ixnevex.zmdriver.module.comm;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.adapter.HelperListAdapter;
import com.ixnevex.zmdriver.databinding.ActivityHelperBinding;
import com.ixnevex.zmdriver.entity.QuestionNode;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class HelperActivity extends BaseActivity<ActivityHelperBinding> {

    private HelperListAdapter mAdapter;

    @Override
    protected void init() {
        // Item animations are turned off here, before the adapter is set.
        setRecyclerViewAnimation(bdi.recyclerView, false);
        bdi.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bdi.recyclerView.setAdapter(mAdapter = new HelperListAdapter());
        mAdapter.setOnItemChildClickListener(new HelperListAdapter.OnItemChildClickListener() {
            @Override
            public void onChildClick(QuestionNode.ChildListNode child) {
                startActivity(CommTextActivity.class, Bu.create().putString(CommTextActivity.ID, child.getId()).get());
            }
        });
        postL("api/docu/help_list", new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                List<QuestionNode> allDataList = GsonUtils.jsonToBeanList(data, new TypeToken<List<QuestionNode>>() {
                }.getType());
                // Every group is collapsed before display, whatever expanded state came from the
                // parsed data.
                for (QuestionNode node : allDataList) {
                    node.setExpanded(false);// 收缩
                }
                mAdapter.setList(allDataList);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.sendIv) {
            submit();
        }
    }

    private void submit() {
        String content = gtx(bdi.contentEt);
        // An empty message shows a prompt and sends nothing.
        if (checkEmpty(content, "请输入留言内容")) return;

        postL("api/docu/add_comment", Pr.create().put("content", content).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                showToast("留言提交成功,感谢您的反馈！");

                // The input is cleared only after a successful post, so a failed message can be
                // retried without retyping.
                bdi.contentEt.setText("");
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }
}
