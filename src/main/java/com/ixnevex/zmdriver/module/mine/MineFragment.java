/*
 * Shows the member's profile, wallet balances and order counts, and routes taps to related
 * screens. loadData posts api/member/get_member_info and, on a reply that parses, stores the bean
 * and fills the views through setUI. It runs on every onResume, on pull-to-refresh and on each
 * UpdateMinePageEvent. The EventBus registration made in init is dropped in onDestroy. Taps that
 * need member data reload instead of navigating while no data has arrived, and the order shortcuts
 * switch MainActivity to tab 1 and post a JumpOrderPageEvent with the page index.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentMineBinding;
import com.ixnevex.zmdriver.entity.MemberInfoBean;
import com.ixnevex.zmdriver.event.JumpOrderPageEvent;
import com.ixnevex.zmdriver.event.UpdateMinePageEvent;
import com.ixnevex.zmdriver.module.comm.HelperActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.order.AllOrderActivity;
import com.ixnevex.zmdriver.update.UpdateHelper;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: profile header, wallet balances, order shortcuts with counts and the entry list.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Last member info that parsed; null until the first good reply, and left unchanged when a
     * later request fails or does not parse, so taps keep using the older data.
     */
    private MemberInfoBean memberInfoBean;

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setCL(bdi.avatarIv, bdi.userInfoLlt, bdi.userInfoTv, bdi.rechargeBtn, bdi.withdrawalsBtn,
                bdi.myOrderRlt, bdi.inTransitRlt, bdi.unAcceptanceRlt, bdi.unAppraiseRlt,
                bdi.statisticsTv, bdi.shareTv, bdi.helpTv, bdi.updateTv);
        // getVersionName returns an empty string when the package lookup fails, so the label is
        // then just "v".
        bdi.versionTv.setText("v" + getVersionName());
        bdi.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balances and counts change on other screens, so they are reloaded on every return.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets other screens ask for a reload; MAIN mode delivers the event on the UI thread, where
     * loadData and the view updates run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMinePageEvent event) {
        loadData();
    }

    private void loadData() {
        post("api/member/get_member_info", new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // The refresh spinner is stopped in both callbacks, whether the load came from a
                // pull or not.
                bdi.swipeRefresh.setRefreshing(false);
                MemberInfoBean bean = GsonUtils.jsonToBean(data, MemberInfoBean.class);
                // A reply GsonUtils cannot turn into a bean leaves both the field and the views as
                // they were.
                if (bean != null) {
                    memberInfoBean = bean;
                    setUI(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                bdi.swipeRefresh.setRefreshing(false);
                showToast(errorMessage);
            }
        });
    }

    private void setUI(MemberInfoBean bean) {
        bdi.avatarIv.loadImage(bean.getMember_avatar(), 8);
        bdi.nickNameTv.setText(isEmpty(bean.getMember_name()) ? "" : bean.getMember_name());
        bdi.mobileTv.setText(isEmpty(bean.getMember_mobile()) ? "" : bean.getMember_mobile());
        bdi.balanceTv.setText(money(bean.getMoney()));
        bdi.normalBalanceTv.setText(money(bean.getAvailable_money()));
        bdi.freezeBalanceTv.setText(money(bean.getFrozen_money()));
        bdi.returnedBalanceTv.setText(money(bean.getReturned_money()));
        setCount(bdi.sendingCountTv, bean.getSending_count());
        setCount(bdi.unAcceptanceCountTv, bean.getUnacceptance_count());
        setCount(bdi.unAppraiseCountTv, bean.getUnappraise_count());
    }

    /**
     * An empty balance shows as "0.00"; any other value passes through unformatted, so "12.5"
     * stays "12.5".
     */
    private String money(String value) {
        return isEmpty(value) ? "0.00" : value;
    }

    /**
     * The badge is hidden when there is nothing to count.
     */
    private void setCount(TextView tv, String count) {
        // Example: "0" or an empty count hides the badge; "3" shows it with the text 3.
        boolean none = isEmpty(count) || count.equals("0");
        tv.setText(none ? "" : count);
        tv.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    private String getVersionName() {
        try {
            // Reads versionName of this app's own package through the hosting activity's
            // PackageManager.
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the 行程 tab on one of its pages: 0 待确认, 1 运输中, 2 历史运单.
     */
    private void jumpOrderPage(int page) {
        ((MainActivity) getActivity()).jumpTab(1);
        // The tab is switched first, then the page index travels to that tab by
        // JumpOrderPageEvent.
        EventBus.getDefault().post(new JumpOrderPageEvent(page));
    }

    @Override
    public void viewClick(View v) {
        int id = v.getId();
        if (id == R.id.avatarIv || id == R.id.userInfoLlt || id == R.id.userInfoTv) {
            // Before the first reply there is nothing to pass on, so the tap only starts another
            // load and the user must tap again.
            if (memberInfoBean == null) {
                loadData();
                return;
            }
            // UserInfoActivity calls equals on approve_data, so it must not be null.
            startActivity(UserInfoActivity.class, Bu.create()
                    .putString("avatar", memberInfoBean.getMember_avatar())
                    .putString("approve_data", isEmpty(memberInfoBean.getApprove_data()) ? "0" : memberInfoBean.getApprove_data())
                    .putString("member_name", memberInfoBean.getMember_name())
                    .get());
        } else if (id == R.id.rechargeBtn) {
            startActivity(RechargeActivity.class);
        } else if (id == R.id.withdrawalsBtn) {
            // Same rule as the profile tap: no member data yet means a reload instead of opening
            // the screen.
            if (memberInfoBean == null) {
                loadData();
                return;
            }
            // WithdrawalActivity parses it as a number.
            startActivity(WithdrawalActivity.class, Bu.create().putString("available", money(memberInfoBean.getAvailable_money())).get());
        } else if (id == R.id.myOrderRlt) {
            startActivity(AllOrderActivity.class);
        } else if (id == R.id.inTransitRlt) {
            jumpOrderPage(1);
        } else if (id == R.id.unAcceptanceRlt) {
            // Orders waiting for acceptance (50) are listed under 运输中.
            jumpOrderPage(1);
        } else if (id == R.id.unAppraiseRlt) {
            // Orders awaiting appraisal are looked for on page 2, 历史运单.
            jumpOrderPage(2);
        } else if (id == R.id.statisticsTv) {
            startActivity(StatisticsActivity.class);
        } else if (id == R.id.shareTv) {
            startActivity(ShareActivity.class);
        } else if (id == R.id.helpTv) {
            startActivity(HelperActivity.class);
        } else if (id == R.id.updateTv) {
            // The 2 is passed straight to UpdateHelper.checkUpdate; this fragment gives it no
            // other use.
            UpdateHelper.getInstance().checkUpdate(getActivity(), 2);
        }
    }
}
