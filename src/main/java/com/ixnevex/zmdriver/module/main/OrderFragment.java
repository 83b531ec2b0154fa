/*
 * Shows three order tabs (待确认, 运输中, 历史运单) over a ViewPager2 of OrderListFragment pages for
 * "confirm", "carry" and "history". The tabs are added by hand, not through a mediator. The
 * selection listener styles the chosen tab and switches the pager to the same position, so tab
 * order and page order must stay aligned. Other screens can switch tabs by posting a
 * JumpOrderPageEvent. That works only between init's register and onDestroy's unregister. Two text
 * buttons open the help and all-orders screens.
 */
package com.ixnevex.zmdriver.module.main;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentOrderBinding;
import com.ixnevex.zmdriver.event.JumpOrderPageEvent;
import com.ixnevex.zmdriver.module.comm.HelperActivity;
import com.ixnevex.zmdriver.module.order.AllOrderActivity;
import com.ixnevex.zmdriver.module.order.OrderListFragment;
import com.obleza.comm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<FragmentOrderBinding>{
    @Override
    protected void init() {
        // Registering before initTab means an event can arrive only once the fragment is set up on
        // the main thread, because the subscriber runs there.
        EventBus.getDefault().register(this);
        initTab();
        setCL(bdi.aboutTv,bdi.allTv);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpOrderPageEvent event) {
        // Tab 0 has its indicator and bold title cleared by hand before leaving it; a jump to the
        // tab already selected leaves it as it is.
        if (bdi.tabLayout.getSelectedTabPosition()==0 && event.pagePosition != 0) {
            TabLayout.Tab tabAt = bdi.tabLayout.getTabAt(0);
            TextView titleTv = tabAt.view.findViewById(R.id.titleTv);
            View tabIndicator = tabAt.view.findViewById(R.id.tabIndicator);
            tabIndicator.setVisibility(View.INVISIBLE);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Selecting a tab runs onTabSelected, which changes the pager page. Selecting the tab
        // already current only reaches onTabReselected, which does nothing.
        bdi.tabLayout.getTabAt(event.pagePosition).select();
    }

    private void initTab() {
        TabLayout tabLayout = bdi.tabLayout;
        List<String> titles = new ArrayList<>();
        titles.add("待确认");
        titles.add("运输中");
        titles.add("历史运单");

        // TabLayout selects the first tab added to an empty layout. That happens before the
        // listener below is attached, so tab 0 never gets its styling from onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setTag("0").setCustomView(getTabView(titles.get(0))));
        tabLayout.addTab(tabLayout.newTab().setTag("1").setCustomView(getTabView(titles.get(1))));
        tabLayout.addTab(tabLayout.newTab().setTag("2").setCustomView(getTabView(titles.get(2))));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bolds the title and shows the indicator. The indicator width is set to the
                // title's measured width, for example a 120 px title gives a 120 px indicator.
                TextView titleTv = tab.view.findViewById(R.id.titleTv);
                View tabIndicator = tab.view.findViewById(R.id.tabIndicator);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabIndicator.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = tabIndicator.getLayoutParams();
                layoutParams.width = titleTv.getWidth();
                tabIndicator.setLayoutParams(layoutParams);
                // Tab positions map straight to page positions, so adding a tab needs a matching
                // fragment at the same index.
                bdi.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected style, so only the current tab is bold and underlined.
                TextView titleTv = tab.view.findViewById(R.id.titleTv);
                View tabIndicator = tab.view.findViewById(R.id.tabIndicator);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance("confirm"));
        fragments.add(OrderListFragment.newInstance("carry"));
        fragments.add(OrderListFragment.newInstance("history"));
        // With swiping off, the pager follows only the tabs, so the tab styling never falls out of
        // step with the page.
        bdi.viewPager.setUserInputEnabled(false);
        bdi.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Size the first tab's indicator once the layout has been measured
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tabAt = tabLayout.getTabAt(0);
                TextView titleTv = tabAt.view.findViewById(R.id.titleTv);
                View tabIndicator = tabAt.view.findViewById(R.id.tabIndicator);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabIndicator.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = tabIndicator.getLayoutParams();
                layoutParams.width = titleTv.getWidth();
                tabIndicator.setLayoutParams(layoutParams);
            }
        });
    }

    private View getTabView(String title) {
        // Each tab gets a fresh view from tablayout_send, which holds the titleTv and tabIndicator
        // the listener looks up.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_send, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        titleTv.setText(title);
        return view;
    }

    @Override
    public void viewClick(View view) {
        int viewId = view.getId();
        if (viewId==R.id.aboutTv){
            startActivity(HelperActivity.class);
        }else if (viewId==R.id.allTv){
            startActivity(AllOrderActivity.class);
        }
    }
}
