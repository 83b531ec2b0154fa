/*
 * Hosts the driver's four main pages behind a bottom tab bar and runs checks each time it starts
 * or resumes. init builds the tabs, then reads the user into the chat helper, asks the server
 * about in-transit and assigned orders, and checks for an update. The icons, titles and fragments
 * lists line up by index, so tab i shows titles[i], icons.get(i) and fragments.get(i). onResume
 * and the LoginStateEvent handler share the dialog field: if the user is not logged in, the
 * re-login dialog is built at most once. Dismissing that dialog opens the login screen and
 * finishes this activity.
 */
package com.ixnevex.zmdriver.module.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chathandler.ChatHelper;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.base.MainApplication;
import com.ixnevex.zmdriver.databinding.ActivityMainBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.helper.AMapHelper;
import com.ixnevex.zmdriver.module.chat.ConversationListFragment;
import com.ixnevex.zmdriver.module.login.LoginActivity;
import com.ixnevex.zmdriver.module.mine.MineFragment;
import com.ixnevex.zmdriver.update.UpdateHelper;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.ixnevex.zmdriver.utils.StateDrawableUtil;
import com.zjw.base.basic.ActivityUtil;
import com.zjw.base.databinding.BaseToastLayoutBinding;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.event.LoginStateEvent;
import com.obleza.comm.helper.User.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private List<Drawable> icons = new ArrayList<>();
    private String[] titles = new String[]{"货源","行程","消息","我的"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the custom view of tab 2 when getTabView builds it, so showUnReadMessageCount can
     * only update it after the mediator has been attached in initTab.
     */
    private TextView unReadCountTv;
    /**
     * Once assigned, this is never cleared, so later onResume calls do not stack a second re-login
     * dialog.
     */
    private Dialog dialog;

    @Override
    protected void init() {
        // Runs first, so the pages and tab views exist before the network callbacks or onResume
        // touch them.
        initTab();
        EventBus.getDefault().register(this);
        ChatHelper.getInstance().setNickName(UserHelper.getUser().getMember_name());
        ChatHelper.getInstance().setAvatar(UserHelper.getUser().getMember_avatar());
        // The in-transit check runs only for a logged-in user; the assigned-order check below runs
        // either way.
        if (UserHelper.isLogin()){
            checkCarryOrders();
        }
        checkReceiveOrder();
        UpdateHelper.getInstance().checkUpdate(this,1);
    }

    private void checkReceiveOrder() {
        // Posts an empty parameter map and reads assign_num from the response, for example 3 gives
        // the prompt "您有3条指派单是否立即处理？". Errors are ignored and no dialog appears.
        post("api/driver.shipments/get_assign_num", new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                int num = getIntForJson(data, "assign_num");
                if (num > 0) {
                    DialogUtils.showDialog(MainActivity.this, "提示", "您有" + num + "条指派单是否立即处理？", "立即处理", "暂不处理", new DialogUtils.DialogImpl(){
                        @Override
                        public void onOk() {
                            // Opens the list that requests shipments with assign=true, where the
                            // driver can act on them.
                            startActivity(RecentRouteListActivity.class);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {

            }
        });
    }

    private void initTab() {
        icons.add(StateDrawableUtil.getStateListDrawable(mContext, R.mipmap.ic_tab1, R.mipmap.ic_tab1_sel));
        icons.add(StateDrawableUtil.getStateListDrawable(mContext, R.mipmap.ic_tab2, R.mipmap.ic_tab2_sel));
        icons.add(StateDrawableUtil.getStateListDrawable(mContext, R.mipmap.ic_tab3, R.mipmap.ic_tab3_sel));
        icons.add(StateDrawableUtil.getStateListDrawable(mContext, R.mipmap.ic_tab4, R.mipmap.ic_tab4_sel));

        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new ConversationListFragment());
        fragments.add(new MineFragment());
        // Swiping is turned off, so pages change only through the tabs or jumpTab.
        bdi.viewPager.setUserInputEnabled(false);
        // With four fragments the limit is 3, which keeps every page alive. This lets onResume
        // reach the conversation page without it being rebuilt.
        bdi.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        bdi.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances instead of new ones, so fragments.get(2) is the
                // very page shown in tab 2.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Both flags are false: the tabs are not rebuilt when the adapter changes, and tab taps
        // jump to the page without a smooth scroll.
        new TabLayoutMediator(bdi.tabLayout, bdi.viewPager, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(getTabView(position));
            }
        }).attach();
    }

    public void showUnReadMessageCount(int count) {
        // Posting to the tab layout runs the update on the main thread, whatever thread calls
        // this. A count of 0 or less hides the badge; the text is still set.
        bdi.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                unReadCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                unReadCountTv.setText(count + "");
            }
        });
    }

    public void jumpTab(int position) {
        // Selecting the tab moves the pager through the mediator.
        bdi.tabLayout.getTabAt(position).select();
    }

    private View getTabView(int position) {
        // Inflated without a parent; the mediator places it in the tab.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tablayout_home, null);
        ImageView iconIv = view.findViewById(R.id.iv_tab);
        TextView titleTv = view.findViewById(R.id.titleTv);

        titleTv.setText(titles[position]);
        iconIv.setImageDrawable(icons.get(position));
        // Only the messages tab keeps its badge view; the other tabs' badges are never referenced.
        if (position == 2)
            unReadCountTv = view.findViewById(R.id.unReadCountTv);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!UserHelper.isLogin()){
            if (dialog == null){
                (dialog = DialogUtils.showDialog(this, "提示", "登录凭证失效，请重新登录", "确定", "", new DialogUtils.DialogImpl())).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                });
            }
        }else{
            // The size check keeps the index 2 cast in range. Each resume while logged in reloads
            // the system messages on the conversation page.
            if (fragments!=null&&fragments.size()>2){
                ((ConversationListFragment)fragments.get(2)).loadSystemMsg();
            }
        }
    }

    private void checkCarryOrders() {
        // Asks for orders of type "carry"; a non-empty list triggers the location-permission
        // prompt. The check runs only from init and only when logged in.
        post("api/driver.shipments/orders_list", Pr.create().put("type", "carry").get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                List<OrderBean> list = GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                }.getType());
                if (list.size() > 0)
                    DialogUtils.showDialog(MainActivity.this, "权限提醒", "您当前有运输中订单，APP需要获取定位更新运输位置，请同意定位权限。", new DialogUtils.DialogImpl(){
                        @Override
                        public void onOk() {
                            // The location is read and sent only after the user confirms the
                            // prompt.
                            upLoadLocation();
                        }
                    });
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {

            }
        });
    }

    private void upLoadLocation() {
        AMapHelper.INSTANCE.getLocation(this, new AMapHelper.OnLocationCalBack() {
            @Override
            public void onLocationSuccess(AMapHelper.LocationInfoBean locationInfoBean) {
                // Sends one fix as latitude and longitude joined by a hyphen, for example 30.5 and
                // 114.3 become "30.5-114.3". The server reply is ignored.
                post("api/driver.shipments/carry_lonlats", Pr.create().put("carry_lonlats", locationInfoBean.lat + "-" + locationInfoBean.lng).get(), new OnRequestCallBack() {
                    @Override
                    public void onOk(int code, String msg, String data) {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, String data) {

                    }
                });
            }

            @Override
            public void onLocationFail(String msg) {
                // A location failure is only reported to the user; nothing is retried.
                showToast(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        Log.e("devlog", "显示失效弹窗");
        // After logout and closing every other activity, onResume is called by hand so the login
        // check runs at once and can show the re-login dialog without waiting for a real resume.
        UserHelper.loginOut("api/login/logout", this);
        ActivityUtil.getInstance().finishAllActivityExcept(MainActivity.class);
        onResume();
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    long lastBackPressTime;
    /**
     * Shared with onKeyDown, which cancels the exit hint when the second press closes the
     * activity.
     */
    private Toast toast;

    // Press back twice within one second to exit
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, presses 700 ms apart exit, while presses 1500 ms apart show the hint
            // again and restart the window.
            if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 1000) {
                showToast("再按一次退出APP");
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                // The first press always went through showToast, so this cancels that hint before
                // finishing.
                toast.cancel();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showToast(String message) {
        // Cancelling the earlier toast means a new message replaces the old one instead of
        // queueing behind it.
        if (toast != null)
            toast.cancel();
        // Uses the application context and a custom centered layout, so the toast does not depend
        // on this activity's window.
        toast = Toast.makeText(MainApplication.getInstance(), message, Toast.LENGTH_SHORT);
        BaseToastLayoutBinding binding = BaseToastLayoutBinding.inflate(LayoutInflater.from(MainApplication.getInstance()));
        toast.setView(binding.getRoot());
        binding.msgTv.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
