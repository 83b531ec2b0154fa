/*
 * Shows a shipment in two tabs, its detail and its evidence, each a fragment built with the same
 * id and held in a ViewPager2. Swiping is turned off, so only tab selection moves the pager. The
 * selected tab gets a bold title and a visible indicator, and the others get a normal title with
 * the indicator hidden.
 */
package com.ixnevex.zmdriver.module.order;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityOrderdetailBinding;
import com.obleza.comm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 运单详情
 */

public class OrderDetailActivity extends BaseActivity<ActivityOrderdetailBinding> {
    private String id;

    @Override
    protected void init() {
        // Falls back to "0" when no id extra is present.
        id = getStringExtra("id", "0");
        initTab();
    }

    private void initTab() {
        // With swiping off, the pager moves only through setCurrentItem in the tab listener.
        bdi.viewPager.setUserInputEnabled(false);

        TabLayout tabLayout = bdi.tabLayout;
        // Tab add order sets positions 0 and 1, which must match the order of the fragments list
        // below.
        TabLayout.Tab detailTab = tabLayout.newTab().setTag("0").setCustomView(getTabView("运单详情"));
        TabLayout.Tab voucherTab = tabLayout.newTab().setTag("1").setCustomView(getTabView("查看凭证"));
        tabLayout.addTab(detailTab);
        tabLayout.addTab(voucherTab);
        //选项监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                TextView textView = tab.view.findViewById(R.id.titleTv);
                View tabIndicator = tab.view.findViewById(R.id.tabIndicator);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabIndicator.setVisibility(View.VISIBLE);
                // A tab's position is used directly as the pager page index.
                bdi.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                TextView textView = tab.view.findViewById(R.id.titleTv);
                View tabIndicator = tab.view.findViewById(R.id.tabIndicator);
                tabIndicator.setVisibility(View.INVISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中tab的逻辑
            }
        });

        // The two fragments are created once and handed out by index from createFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderDetailFragment.newInstance(id));
        fragments.add(OrderVoucherFragment.newInstance(id));
        bdi.viewPager.setUserInputEnabled(false);
        bdi.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        //获取Tab
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                TextView textView = firstTab.view.findViewById(R.id.titleTv);
                View tabIndicator = firstTab.view.findViewById(R.id.tabIndicator);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabIndicator.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取tab的自定义View
     *
     * @param title tab的名字
     */
    private View getTabView(String title) {
        // Inflated with no parent; the layout must contain titleTv and tabIndicator, which the tab
        // listener looks up by id.
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_send, null);
        ((TextView) view.findViewById(R.id.titleTv)).setText(title);
        return view;
    }

    /**
     * No views on this screen need click handling.
     */
    @Override
    public void viewClick(View v) {

    }
}
