/*
 * Lets the user search for a place with AMap input tips, marks the chosen tip on a map, and
 * returns its name with RESULT_OK when OK is pressed. Typing is debounced by 500 ms through a
 * Handler. Each query runs asynchronously and comes back through onGetInputtips, which fills the
 * RcHelper list. Tapping a row stores it in tip, which the OK button later reads, and the activity
 * passes its own lifecycle calls on to the MapView.
 */
package com.ixnevex.zmdriver.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChooseMapAddressBinding;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.List;

public class ChooseMapAddressActivity extends BaseActivity<ActivityChooseMapAddressBinding> implements Inputtips.InputtipsListener {
    /**
     * Initial camera target, applied at zoom 10 in initMap.
     */
    private LatLng centerGZpoint = new LatLng(23.125178, 113.280637);
    private AMap aMap;
    Handler handler = new Handler();
    /**
     * 3 when the extra is absent; a value of 3 picks one title and any other value picks the
     * other, and the value is copied unchanged into the result.
     */
    private int type;
    private RcHelper rcHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view is created here with savedInstanceState so that MapView.onCreate can
        // restore its state.
        initMap(savedInstanceState);
    }

    @Override
    protected void init() {
        type = getIntExtra("type", 3);
        bdi.title.setTitle(type == 3 ? "选择出发地" : "选择目的地");
        initRecyclerView();
        bdi.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancels the pending query, so only text that has stayed unchanged for 500 ms is
                // searched.
                handler.removeCallbacksAndMessages(null);
                // Empty text is handled at once, without the delay, and the cancel above keeps a
                // queued query from refilling the list.
                if (s.length() == 0) {
                    rcHelper.getAdapter().getData().clear();
                    rcHelper.getAdapter().notifyDataSetChanged();
                    bdi.recyclerView.setVisibility(View.GONE);
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // s is the live Editable, so the query uses the text present when the task
                        // runs.
                        searchAddress(s.toString());
                    }
                }, 500);
            }
        });
    }

    private void initRecyclerView() {
        rcHelper = RcHelper.builder(this)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_search_address)
                .setOnHandleListener(new RcHelper.OnHandleListener<Tip>() {
                    @Override
                    public void convert(BaseViewHolder helper, Tip entity) {
                        helper.setText(R.id.addressTv, entity.getName());
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<Tip, BaseViewHolder> adapter, View view, int position) {
                        bdi.recyclerView.setVisibility(View.GONE);
                        // The selection is saved before the null check, so a null item also clears
                        // the previous choice and OK then shows the prompt.
                        tip = adapter.getItem(position);
                        if (tip == null) return;
                        // Removes the earlier marker so that at most one marker is shown.
                        aMap.clear();
                        Marker marker = aMap.addMarker(new MarkerOptions());
                        LatLonPoint point = tip.getPoint();
                        // A tip without a point still gets a marker and an info window, but no
                        // position is set here and the camera stays where it was.
                        if (point != null) {
                            LatLng latlon = new LatLng(point.getLatitude(), point.getLongitude());
                            marker.setPosition(latlon);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlon, 17));
                        }
                        marker.setTitle(tip.getName());
                        // Example: address "A" and type code "B" give the snippet "A(B)".
                        marker.setSnippet(tip.getAddress() + "(" + tip.getTypeCode() + ")");
                        marker.showInfoWindow();
                    }
                }).init();
    }

    private void searchAddress(String input) {
        // The query has an empty city string, and results arrive in onGetInputtips because this
        // activity is the listener.
        InputtipsQuery query = new InputtipsQuery(input, "");
        Inputtips inputTips = new Inputtips(mContext, query);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    private Tip tip;

    @Override
    public void onGetInputtips(List<Tip> list, int resultCode) {
        // Other codes leave the previous list and its visibility unchanged, and so does a result
        // that arrives after the text was cleared.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && bdi.searchEt.length() > 0) {// 正确返回
            bdi.recyclerView.setVisibility(View.VISIBLE);
            rcHelper.getAdapter().setList(list);
        }
    }

    @Override
    public void viewClick(View v) {
        // Only the tip's name is returned, not its point.
        if (v.getId() == R.id.okBtn) {
            if (tip == null) {
                showToast("请选择地址");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("address", tip.getName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        //初始化地图控制起对象
        bdi.mapView.onCreate(savedInstanceState);
        aMap = bdi.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerGZpoint, 10));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Runs after the Handler is emptied; the resume, pause and save overrides below likewise
        // pass each activity lifecycle call on to the map view.
        bdi.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bdi.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bdi.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bdi.mapView.onSaveInstanceState(outState);
    }
}
