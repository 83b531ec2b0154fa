/*
 * Lets the user pick a city and returns it to the caller as a RESULT_OK result carrying the city
 * name and the incoming "type" extra. Three RcHelper lists load from the same city endpoint: hot
 * cities in a wrapping layout inside a header view, the full list below that header, and a search
 * list filled after typing pauses. The full and search lists turn the flat server list into letter
 * groups with a title row per letter, and pass those letters to their own side bar, whose taps
 * scroll the matching list. A shared Handler debounces typing and is emptied in onDestroy.
 */
package com.ixnevex.zmdriver.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChooseCityBinding;
import com.ixnevex.zmdriver.databinding.CityTopLayoutBinding;
import com.ixnevex.zmdriver.entity.CityBean;
import com.ixnevex.zmdriver.widget.AutoLineFeedLayoutManager;
import com.ixnevex.zmdriver.widget.WaveSideBar;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCityActivity extends BaseActivity<ActivityChooseCityBinding> {

    /**
     * Copied unchanged into the result intent; it is 1 when the extra is absent.
     */
    private int type;
    /**
     * Current search term sent as the "search" parameter; the debounced text watcher sets it
     * before each loadData() and resets it to an empty string when the field is cleared.
     */
    private String search;

    @Override
    protected void init() {
        type = getIntExtra("type", 1);
        // The full list is set up before the search list, and each has its own RcHelper, adapter
        // and side bar.
        initCity();
        initSearch();
    }

    private void initSearch() {
        RcHelper rcHelper = RcHelper.builder(this)
                .recyclerView(bdi.searchRecyclerView)
                .setAdapterLayout(R.layout.item_city_list, R.layout.item_city_title)
                .api("api/driver.shipments/get_city_list")
                .isInitData(false)
                .setOnHandleListener(new RcHelper.OnHandleListener<CityBean>() {

                    @Override
                    public HashMap<String, String> requestParams(HashMap params) {
                        // Reads the field when the request is built, so the request uses whatever
                        // term the last debounced run stored.
                        params.put("search", search);
                        // Asks for one page of up to 1000 rows, so the whole result comes back in
                        // a single request with no paging.
                        params.put("pagesize", "1000");
                        params.put("page", "1");
                        return params;
                    }

                    @Override
                    public List fillData(int code, String message, String data) {
                        List<CityBean> list = GsonUtils.jsonToBeanListForData(data, new TypeToken<List<CityBean>>() {
                        }.getType());
                        List<CityBean> rows = new ArrayList<>();
                        List<String> letters = new ArrayList<>();
                        // Adds a title row built from the first value whenever a city's first
                        // value differs from the last row added, and records that letter once for
                        // each run. Example: first values A, A, B give rows [title A, A1, A2,
                        // title B, B1] and letters [A, B]. Grouping follows the server's order, so
                        // first values A, B, A give two A titles and letters [A, B, A].
                        for (CityBean cityBean : list) {
                            if (rows.size() == 0 || !cityBean.getFirst().equals(rows.get(rows.size() - 1).getFirst())) {
                                rows.add(new CityBean(cityBean.getFirst(), 1));
                                letters.add(cityBean.getFirst());
                            }
                            rows.add(cityBean);
                        }
                        // Replaces the side bar letters with those of this result, so the bar
                        // matches the current search.
                        bdi.searcherSideBar.setIndexItems(letters);
                        return rows;
                    }

                    @Override
                    public void convert(BaseViewHolder helper, CityBean entity) {
                        helper.setText(R.id.root, entity.getName());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<CityBean, BaseViewHolder> adapter, View view, int position) {
                        CityBean entity = adapter.getItem(position);
                        // Only rows of item type 1 finish the activity; clicks on other rows are
                        // ignored.
                        if (entity.getItemType() == 1) {
                            result(entity.getName());
                        }
                    }
                }).init();

        bdi.searcherSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String first) {
                // Scans the adapter's current rows for the first type-1 row whose first value
                // matches the tapped letter and stops at that hit; if nothing matches, nothing
                // scrolls.
                List<CityBean> list = rcHelper.getAdapter().getData();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CityBean cityBean = list.get(i);
                    if (cityBean.getItemType() == 1 && cityBean.getFirst().equals(first)) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bdi.searchRecyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(i - 1, 0);
                        break;
                    }
                }

            }
        });
        BaseQuickAdapter<CityBean, BaseViewHolder> adapter = rcHelper.getAdapter();
        bdi.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancels any run still waiting, so only the text present 500 ms after the last
                // edit is acted on; typing "ab" quickly leads to one search for "ab" and none for
                // "a".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // s is the live Editable, so its length and text are read when the task
                        // runs. The empty check sits inside the delayed task, so clearing the
                        // field also takes 500 ms to hide the list and the side bar.
                        if (s.length() == 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            bdi.searchRecyclerView.setVisibility(View.GONE);
                            bdi.searcherSideBar.setVisibility(View.GONE);
                            search = "";
                        } else {
                            search = s.toString();
                            bdi.searchRecyclerView.setVisibility(View.VISIBLE);
                            bdi.searcherSideBar.setVisibility(View.VISIBLE);
                            // search is stored before loadData() so that requestParams picks up
                            // the new term.
                            rcHelper.loadData();
                        }
                    }
                }, 500);
            }
        });
    }

    private void initCity() {
        // The header holding the hot-city grid is inflated and filled first, then attached as the
        // full list's top view so it scrolls along with the cities.
        CityTopLayoutBinding topLayout = CityTopLayoutBinding.inflate(getLayoutInflater());
        initHot(topLayout.hotRecyclerView);
        RcHelper rcHelper = RcHelper.builder(this)
                .recyclerView(bdi.recyclerView)
                .setTopView(topLayout.getRoot())
                .setAdapterLayout(R.layout.item_city_list, R.layout.item_city_title)
                .api("api/driver.shipments/get_city_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<CityBean>() {

                    @Override
                    public HashMap<String, String> requestParams(HashMap params) {
                        // No search parameter here: this list asks for all cities in one page of
                        // up to 1000.
                        params.put("pagesize", "1000");
                        params.put("page", "1");
                        return params;
                    }

                    @Override
                    public List fillData(int code, String message, String data) {
                        List<CityBean> list = GsonUtils.jsonToBeanListForData(data, new TypeToken<List<CityBean>>() {
                        }.getType());
                        List<CityBean> rows = new ArrayList<>();
                        List<String> letters = new ArrayList<>();
                        for (CityBean cityBean : list) {
                            if (rows.size() == 0 || !cityBean.getFirst().equals(rows.get(rows.size() - 1).getFirst())) {
                                rows.add(new CityBean(cityBean.getFirst(), 1));
                                letters.add(cityBean.getFirst());
                            }
                            rows.add(cityBean);
                        }
                        // Letters for the main side bar come only from this full-list load.
                        bdi.sideBar.setIndexItems(letters);
                        return rows;
                    }

                    @Override
                    public void convert(BaseViewHolder helper, CityBean entity) {
                        helper.setText(R.id.root, entity.getName());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<CityBean, BaseViewHolder> adapter, View view, int position) {
                        CityBean entity = adapter.getItem(position);
                        if (entity.getItemType() == 1) {
                            result(entity.getName());
                        }
                    }
                }).init();
        bdi.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String first) {
                List<CityBean> list = rcHelper.getAdapter().getData();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CityBean cityBean = list.get(i);
                    if (cityBean.getItemType() == 1 && cityBean.getFirst().equals(first)) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bdi.recyclerView.getLayoutManager();
                        // Puts the matched row at the top edge of the list with an offset of 0.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }

            }
        });
    }

    private void initHot(RecyclerView recyclerView) {
        RcHelper.builder(this)
                .recyclerView(recyclerView)
                .setLayoutManager(new AutoLineFeedLayoutManager())
                .setAdapterLayout(R.layout.item_hot_city)
                .api("api/driver.shipments/get_city_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<CityBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap params) {
                        // Only this request adds the "hot" parameter, and its result is shown as
                        // returned, without title rows or letters.
                        params.put("hot", "是");
                        return params;
                    }

                    @Override
                    public List fillData(int code, String message, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<CityBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, CityBean entity) {
                        helper.setText(R.id.root, entity.getName());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<CityBean, BaseViewHolder> adapter, View view, int position) {
                        CityBean entity = adapter.getItem(position);
                        // Unlike the grouped lists, any hot item returns its name without an
                        // item-type check.
                        result(entity.getName());
                    }
                }).init();
    }

    /**
     * Sends the chosen name plus the original type back with RESULT_OK and closes; all three lists
     * end here.
     */
    private void result(String city) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("city", city);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void viewClick(View v) {
        // Cancel closes without calling setResult, so the caller gets RESULT_CANCELED. Clear
        // empties the text, which goes through the text watcher and its delayed clearing.
        switch (v.getId()) {
            case R.id.cancelTv:
                finish();
                break;
            case R.id.clearIv:
                bdi.searchEt.setText("");
                break;
        }
    }

    /**
     * Field initializers run when the activity is constructed, so this Handler exists before
     * init() posts to it even though it is declared down here; it is bound to the Looper of the
     * thread that constructs the activity.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending search task so it cannot touch the views or start a request after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
