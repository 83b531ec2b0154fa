/*
 * Abstract base for view-bound fragments that acts as the click listener for views passed to
 * setCL, dropping taps flagged by isQuickTab before viewClick sees them. It also forwards POST
 * requests to NetUtils using the hosting activity, and shortens counts of 1000 or more to
 * thousands with a "k" suffix.
 */
package com.obleza.comm.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zjw.base.basic.BasicFragment;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.obleza.comm.net.NetUtils;

import java.util.Map;

public abstract class BaseFragment<B extends ViewBinding> extends BasicFragment<B> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (isQuickTab()) return;
        viewClick(v);
    }

    public void viewClick(View v) {
    }

    public void setCL(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);
        }
    }

    /*******************************************获取接口数据转换部分******************************************/

    public void postL(String requestApi, Map<String, String> postData, OnRequestCallBack onReQuestCallBack) {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        NetUtils.getInstance().postL((BaseActivity) getActivity(), requestApi, postData, onReQuestCallBack);
    }

    public void post(String requestApi, Map<String, String> postData, OnRequestCallBack onReQuestCallBack) {
        NetUtils.getInstance().post((BaseActivity) getActivity(), requestApi, postData, onReQuestCallBack);
    }

    public void setRecyclerViewAnimation(RecyclerView recyclerView, boolean isEnable) {
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(isEnable);
    }

    public String getNumFormat(int num) {
        // For example, 1500 becomes div("1500", "1000", 1) with "k" appended, while 999 is
        // returned unchanged as "999".
        if (num >= 1000) {
            return ArithmeticUtils.div(num + "", "1000", 1) + "k";
        } else {
            return num + "";
        }
    }
}
