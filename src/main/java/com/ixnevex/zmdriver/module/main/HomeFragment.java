/*
 * Runs a freight driver's home screen: a banner, two region tabs, start and end address pickers, a
 * recent-route list and a paged, refreshable list of shipments the driver can offer to take. The
 * selected tab sets region_type, which is sent with every shipment list request and decides
 * whether tapping an address opens the city chooser or the location-gated map chooser. Both
 * choosers return through one result launcher that writes the pick into the start or end address
 * view. The search button and the recent-route taps only fill or read those two address views,
 * while tab changes, onResume and a successful take request reload the shipment list.
 */
package com.ixnevex.zmdriver.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentHomeBinding;
import com.ixnevex.zmdriver.entity.BannerBean;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.entity.RecentRouteBean;
import com.ixnevex.zmdriver.module.order.ConfirmOrderActivity;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.ixnevex.zmdriver.utils.TimeUtil;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;
import com.zjw.base.helper.glide.GlideHelper;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.LogUtil;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseFragment;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Pages the shipment list; it is reloaded from the tab listener, onResume and the take-order
     * success callback.
     */
    private RcHelper dataManager;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Sent as the "region_type" request parameter: "1" for the first tab (same-city freight), "2"
     * for the second (inter-provincial). The default "1" matches the first tab, which is the one
     * selected when the screen opens.
     */
    private String region_type = "1";
    private RcHelper routeRcHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started; viewClick and mapChooseAddress launch it later.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK){
                    Intent data = result.getData();
                    // The type code echoes what viewClick sent: 1 or 2 come back from the city
                    // chooser and fill the city, 3 or 4 come back from the map chooser and fill
                    // the full address. An unknown value falls into the last branch and fills the
                    // end address.
                    int type = data.getIntExtra("type", 1);
                    String city = data.getStringExtra("city");
                    String address = data.getStringExtra("address");
                    if (type == 1){
                        bdi.startAddressTv.setText(city);
                    } else if (type == 2){
                        bdi.endAddressTv.setText(city);
                    }else if (type == 3){
                        bdi.startAddressTv.setText(address);
                    }else {
                        bdi.endAddressTv.setText(address);
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        initTop();

        dataManager = RcHelper.builder(getActivity())
                .refreshLayout(bdi.swipeRefresh)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_home)
                .addChildClickIds(R.id.hasOrderBtn)
                .isRefresh(true)
                .isLoadMore(true)
                .api("api/driver.shipments/list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<OrderBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        // Adds the current tab's region to every page and refresh request, so
                        // changing region_type and calling loadData lists the other region.
                        params.put("region_type", region_type);
                        return params;
                    }

                    @Override
                    public List<OrderBean> fillData(int code, String msg, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, OrderBean item) {
                        CustomImageView avatarView = helper.getView(R.id.avatarIv);
                        StarBar starBar = helper.getView(R.id.startBar);

                        avatarView.loadImage(item.getAvatar(), 4);
                        // The server time is in seconds; appending "000" turns it into
                        // milliseconds before formatting, e.g. "1234" becomes 1234000.
                        helper.setText(R.id.timeTv, TimeUtil.format(Long.valueOf(item.getSend_time() + "000")));
                        // Place names arrive comma separated, so "A,B" is shown as "A→B".
                        helper.setText(R.id.titleTv, item.getPlace_name().replace(",", "→"));
                        helper.setText(R.id.descTv, "" + item.getInfo_name() + " " + item.getInfo_weight() + "吨/" + item.getInfo_volume() + "方 " + item.getCar_model() + " " + item.getCar_long() + "米");
                        helper.setText(R.id.viewsCountTv, "" + item.getViews());
                        helper.setText(R.id.startValueTv, "" + item.getScore());
                        starBar.setValue(item.getScore());


                        String amount = "0";
                        String unit = "元";

                        // Chooses how the freight is priced. With both weight and volume present
                        // the total is shown in yuan. With only weight it shows
                        // ArithmeticUtils.div(freight, weight, 2) per ton, e.g. freight 900 over
                        // weight 3 is 300 per ton. With only volume it is per cubic metre. With
                        // neither, "0" yuan is shown.
                        if (!isEmpty(item.getInfo_weight()) && !isEmpty(item.getInfo_volume())){
                            amount = item.getFreight();
                        } else if (!isEmpty(item.getInfo_weight())){
                            amount = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_weight(),2));
                            unit = "元/吨";
                        }else if (!isEmpty(item.getInfo_volume())){
                            amount = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_volume(),2));
                            unit = "元/方";
                        }
                        helper.setText(R.id.unitPriceTv, amount);
                        helper.setText(R.id.unitTv, unit);

                        MaterialButton hasOrderBtn = helper.getView(R.id.hasOrderBtn);
                        String sendOrderStr = "";
                        if ("receiving".equals(item.getOperation())){
                            hasOrderBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.themeColor));
                            sendOrderStr = "我想接单";
                        }else {
                            hasOrderBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color._8D8D8E));
                            sendOrderStr = "已提交意向";
                        }
                        helper.setText(R.id.hasOrderBtn, sendOrderStr);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        OrderBean item = adapter.getItem(position);
                        // Taps on a shipment in any other state do nothing, matching the
                        // greyed-out button.
                        if ("receiving".equals(item.getOperation())){
                            postL("api/driver.shipments/receiving", Pr.create().put("id", ""+item.getId()).get(), new OnRequestCallBack() {
                                @Override
                                public void onOk(int code, String msg, String data) {
                                    // After the server accepts the intent, opens the confirmation
                                    // screen with the shipment id and reloads the list so this row
                                    // switches to its submitted state.
                                    startActivity(ConfirmOrderActivity.class, Bu.create().putString("id", ""+item.getId()).get());
                                    dataManager.loadData();
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage, String data) {
                                    showToast(errorMessage);
                                }
                            });
                        }
                    }
                })
                .init();

        initRecentRoute();
    }

    /**
     * Lists recent routes without refresh or paging. Tapping one only fills the start and end
     * address views, and the driver must still press search to use them.
     */
    private void initRecentRoute() {
        routeRcHelper = RcHelper.builder(getActivity())
                .recyclerView(bdi.routeRC)
                .setAdapterLayout(R.layout.item_recent_route)
                .isInitData(true)
                .api("api/driver.shipments/get_recently_place_name")
                .setOnHandleListener(new RcHelper.OnHandleListener<RecentRouteBean>() {
                    @Override
                    public List<RecentRouteBean> fillData(int code, String msg, String data) {
                        // Unlike the shipment list, which uses jsonToBeanListForData, this
                        // response is parsed with jsonToBeanList.
                        return GsonUtils.jsonToBeanList(data, new TypeToken<List<RecentRouteBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, RecentRouteBean item) {
                        helper.setText(R.id.routeNameTv, item.getStart() + "-" + item.getEnd());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<RecentRouteBean, BaseViewHolder> adapter, View view, int position) {
                        RecentRouteBean item = adapter.getItem(position);
                        bdi.startAddressTv.setText(item.getStart());
                        bdi.endAddressTv.setText(item.getEnd());
                    }
                })
                .init();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the screen returns, so intents submitted on the confirmation screen or
        // elsewhere show up.
        dataManager.loadData();
    }

    private void initTab() {
        TabLayout tabLayout = bdi.tabLayout;
        // The tags "0" and "1" are never read; the listener maps tab position to region_type
        // instead.
        tabLayout.addTab(tabLayout.newTab().setTag("0").setCustomView(getTabView("同城货运")));
        tabLayout.addTab(tabLayout.newTab().setTag("1").setCustomView(getTabView("省际货运")));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bolds the selected title and makes its custom indicator as wide as the title
                // text.
                TextView titleTv = tab.view.findViewById(R.id.titleTv);
                View indicatorView = tab.view.findViewById(R.id.tabIndicator);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
                layoutParams.width = titleTv.getWidth();
                indicatorView.setLayoutParams(layoutParams);

                // Position 0 maps to "1" and any other position to "2". The address fields are
                // cleared because a city from one mode and a map address from the other are not
                // interchangeable.
                region_type = tab.getPosition() == 0 ? "1":"2";
                dataManager.loadData();

                bdi.startAddressTv.setText("");
                bdi.endAddressTv.setText("");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleTv = tab.view.findViewById(R.id.titleTv);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted so it runs after layout. Before that, titleTv.getWidth() is 0 and the first tab's
        // indicator would get no width. This repeats the selected styling for tab 0, which is
        // shown as selected without onTabSelected having styled it.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                TextView titleTv = tab.view.findViewById(R.id.titleTv);
                View indicatorView = tab.view.findViewById(R.id.tabIndicator);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
                layoutParams.width = titleTv.getWidth();
                indicatorView.setLayoutParams(layoutParams);
            }
        });
    }

    private View getTabView(String name){
        // Inflated with a null parent, so the layout's root parameters are ignored and the
        // TabLayout supplies its own when the view becomes the tab's custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_send, null);
        ((TextView)view.findViewById(R.id.titleTv)).setText(name);
        return view;
    }

    private void initTop() {
        // The tabs are built first because the tab listener and viewClick depend on region_type
        // staying in step with the selected tab.
        initTab();
        bdi.banner.setBannerGalleryEffect(8,8,1f);
        // Starts with an empty list; loadAdv fills it when the request succeeds.
        bdi.banner.setAdapter(new BannerImageAdapter<BannerBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                GlideHelper.INSTANCE.loadImage(holder.imageView, data.getImage(), 8);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()));

        loadAdv();

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
        // Otherwise a downward drag inside the list would refresh instead of expanding the
        // collapsed header.
        bdi.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                // Expanded
                bdi.swipeRefresh.setEnabled(true);
            } else {
                // Collapsed
                bdi.swipeRefresh.setEnabled(false);
            }
        });

        setCL(bdi.startAddressTv, bdi.endAddressTv, bdi.searchBtn);
    }

    private void loadAdv() {
        // Requests banner slot "appbanner" in advert class "2". On error nothing happens and the
        // banner keeps its empty list.
        post("api/adv/adv_list", Pr.create().put("advclass_id", "2").put("code", "appbanner").get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                List<BannerBean> bannerBeans = GsonUtils.jsonToBeanList(data, new TypeToken<List<BannerBean>>() {
                }.getType());
                bdi.banner.setDatas(bannerBeans);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {

            }
        });
    }


    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.startAddressTv){
            // The inter-provincial region picks a city, using type 1 for start and 2 for end. The
            // same-city region picks a map address through the permission check, using type 3 for
            // start and 4 for end.
            if (region_type.equals("2")){
                launcher.launch(getIntent(ChooseCityActivity.class, Bu.create().putInt("type", 1).get()));
            }else{
                mapChooseAddress(3);
            }
        }else if (id == R.id.endAddressTv){
            if (region_type.equals("2")){
                launcher.launch(getIntent(ChooseCityActivity.class, Bu.create().putInt("type", 2).get()));
            }else{
                mapChooseAddress(4);
            }
        } else if (id == R.id.searchBtn){
            // Passes whatever text the address views hold, which may be empty after a tab change,
            // together with the current region.
            startActivity(SearcherGoodSourceActivity.class, Bu.create()
                    .putString("region_type", region_type)
                    .putString("place_get", bdi.startAddressTv.getText().toString())
                    .putString("place_set", bdi.endAddressTv.getText().toString())
                    .get());
        }
    }

    /**
     * The map chooser is launched only after fine location is granted. The type is passed through
     * and echoed back to the launcher callback.
     */
    private void mapChooseAddress(int type){
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        launcher.launch(getIntent(ChooseMapAddressActivity.class, Bu.create().putInt("type", type).get()));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // On a permanent denial the system dialog will not show again, so a dialog
                        // explains the need and its confirm action opens the permission settings
                        // page. Otherwise the driver only gets a toast and can tap again.
                        if (doNotAskAgain) {
                            LogUtil.e("devlog", "定位权限被永久拒绝授权，请手动授予");
                            DialogUtils.showDialog(getActivity(), "选择地址需要获取定位，定位权限已经被拒绝授权，请手动授权。", new DialogUtils.DialogImpl() {
                                @Override
                                public void onOk() {
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            });
                        } else {
                            LogUtil.e("devlog", "获取权限失败");
                            showToast("获取授权失败");
                        }
                    }
                });
    }
}
