/*
 * Builder that joins a RecyclerView, an optional SwipeRefreshLayout and an adapter it creates
 * itself into a list filled by POSTing to one API. The setters only store options and return this;
 * init must come after all of them, since it builds the adapter from the layout ids and hooks up
 * refresh, load-more and click events. On each load the OnHandleListener supplies the request
 * params, NetUtils posts them, and the listener turns the reply into items. setData then replaces
 * the list, appends at the bottom or inserts at the top, depending on the paging mode. The
 * listener also renders items, so it must be set before init.
 */
package com.obleza.comm.helper.recycleView;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.R;
import com.obleza.comm.net.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RcHelper<T> {

    private Activity mContext;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private BaseLoadMoreView mLoadMoreView;
    /**
     * One layout id per item type: a single id gives a single-type adapter, and more ids give a
     * multi-type adapter where item type i+1 uses the id at index i.
     */
    private int[] mAdapterLayout;
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private View mTopView;//头部View
    private View mNotDataView;//空View
    private View errorView;//失败View
    /**
     * Passed to each adapter constructor so that taps on these child views reach onItemChildClick.
     */
    private int[] mChildClickIds;//点击Id
    private boolean isInitData;//初始化时加载数据
    private boolean isEnableLoadMore;//是否分页加载
    private boolean isShowEmpty = true;//是否显示没数据
    /**
     * 0 pages downward with the adapter's load-more footer; any other value loads further pages by
     * pull-down and inserts them at the top.
     */
    private int loadMoreType = 0;
    /**
     * 1-based page number, sent as "page" when paging is on; startRefresh and loadData reset it,
     * and load-more, pull-down and failures move it.
     */
    private int page = 1;
    private String requestApi;
    /**
     * True when the last paged reply had "hasmore" equal to "1"; it picks the footer state and
     * decides whether a top-mode pull-down requests another page.
     */
    private boolean mHasMore;
    private OnHandleListener onHandleListener;
    private int PAGE_SIZE = 20;
    private boolean isEnableRefresh = false;
    /**
     * Items passed to initData and shown at the end of init; addAll means repeated calls
     * accumulate.
     */
    private List<T> mInitData = new ArrayList<>();

    //防止快速点击
    long lastClickTime;

    public RcHelper(Activity context) {
        this.mContext = context;
    }


    public static RcHelper builder(Activity context) {
        return new RcHelper(context);
    }

    public RcHelper recyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public RcHelper refreshLayout(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        return this;
    }

    public RcHelper setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * init replaces this with an adapter it builds whenever layout ids are set, so the adapter
     * given here survives only if init returns early.
     */
    public RcHelper setAdapter(BaseQuickAdapter mAdapter) {
        this.mAdapter = mAdapter;
        return this;
    }

    public RcHelper setAdapterLayout(int... mAdapterLayout) {
        this.mAdapterLayout = mAdapterLayout;
        return this;
    }

    public RcHelper addChildClickIds(int... mChildClickIds) {
        this.mChildClickIds = mChildClickIds;
        return this;
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    public RcHelper setTopView(View topView) {
        this.mTopView = topView;
        return this;
    }

    public RcHelper setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.mLoadMoreView = loadMoreView;
        return this;
    }

    public RcHelper setListEmptyView(View notDataView) {
        this.mNotDataView = notDataView;
        return this;
    }

    public RcHelper setLoadMoreType(int loadMoreType) {
        this.loadMoreType = loadMoreType;
        return this;
    }

    public RcHelper isInitData(boolean isInitData) {
        this.isInitData = isInitData;
        return this;
    }

    /**
     * Copies with addAll, so a null list throws NullPointerException.
     */
    public RcHelper initData(List<T> data) {
        mInitData.addAll(data);
        return this;
    }

    public void setList(List<T> data) {
        // Needs the adapter that init creates, so call it only after init.
        mAdapter.setList(data);
    }

    public RcHelper isLoadMore(boolean isEnableLoadMore) {
        this.isEnableLoadMore = isEnableLoadMore;
        return this;
    }

    public RcHelper isShowEmpty(boolean isShowEmpty) {
        this.isShowEmpty = isShowEmpty;
        return this;
    }

    public RcHelper isRefresh(boolean isEnableRefresh) {
        this.isEnableRefresh = isEnableRefresh;
        return this;
    }

    public RcHelper api(String requestApi) {
        this.requestApi = requestApi;
        return this;
    }

    public RcHelper setOnHandleListener(OnHandleListener listener) {
        this.onHandleListener = listener;
        return this;
    }

    /**
     * Callback class with no-op defaults that callers subclass as needed; fillData must return a
     * non-null list, because setData reads its size.
     */
    public static class OnHandleListener<T> {

        /**
         * init sets this to the adapter it built, so getLayoutPosition works only after init.
         */
        private BaseQuickAdapter<T, BaseViewHolder> adapter;

        //加载数据成功
        public List<T> fillData(int errorCode, String message, String data) {
            return new ArrayList<T>();
        }
        //渲染每一个Item数据
        public void convert(BaseViewHolder helper, T item) {

        }
        //设置项目监听
        public void onSimpleItemClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position) {

        }
        //子布局点击监听
        public void onItemChildClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position) {

        }
        //下拉刷新回调
        public void onRefresh(BaseQuickAdapter<T, BaseViewHolder> adapter) {

        }
        //设置参数监听
        public HashMap<String, String> requestParams(HashMap<String, String> params) {
            // Gets a fresh empty map for each load and returns the map to send; when paging is on,
            // "page" is added afterwards and replaces any page key set here.
            return params;
        }

        //加载完成回调
        public void onLoadComplete(BaseQuickAdapter<T, BaseViewHolder> adapter, int page, int size) {

        }

        public void setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
            this.adapter = adapter;
        }

        //获取数据位置
        public int getLayoutPosition(T item) {
            return adapter.getItemPosition(item);
        }
    }

    public RcHelper init() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }

        //下拉刷新
        if (swipeLayout != null) {
            // Black spinner; pulling down works only when isRefresh(true) was set, but
            // startRefresh still shows the spinner.
            swipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
            swipeLayout.setEnabled(isEnableRefresh);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Bottom mode restarts from page 1 and turns load-more off, so the footer
                    // cannot request a page while page 1 reloads.
                    if (loadMoreType == 0) {
                        page = 1;
                        if (isEnableLoadMore) mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        // Top mode stops the spinner without a request when the last reply said
                        // there is nothing more.
                        if (!mHasMore) {
                            swipeLayout.setRefreshing(false);
                            return;
                        }
                        // Example: with pages 1 and 2 shown, a pull-down requests page 3, and its
                        // items are inserted above the current ones.
                        page++;
                    }
                    loadListData();
                    // Runs as soon as the request is sent, not when its reply arrives.
                    onHandleListener.onRefresh(getAdapter());
                }
            });
        }

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        // Without layout ids, init toasts and stops here, leaving no adapter, listeners or empty
        // view in place.
        if (mAdapterLayout == null || mAdapterLayout.length <= 0) {
            ToastUtil.showToast("未设置布局");
            return this;
        }
        //initAdapter 初始化列表Adapter
        initAdapter();

        // onHandleListener must be set before init; this listener then receives every callback.
        onHandleListener.setAdapter(mAdapter);

        if (mTopView != null) {
            mAdapter.addHeaderView(mTopView);
            // Keeps the header visible while the empty or error view is shown.
            mAdapter.setHeaderWithEmptyEnable(true);
        }
        recyclerView.setAdapter(mAdapter);

        //分页加载
        if (isEnableLoadMore && loadMoreType == 0) {
            // The footer and load-more listener are set up only in bottom mode; each time the list
            // reaches the end, page+1 is requested.
            mAdapter.getLoadMoreModule().setLoadMoreView(mLoadMoreView == null ? new DefaultLoadMoreView() : mLoadMoreView);
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    page++;
                    loadListData();
                }
            });
        }

        //点击监听
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onHandleListener.onSimpleItemClick(adapter, view, position);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onHandleListener.onItemChildClick(adapter, view, position);
            }
        });

        //空布局
        if (mNotDataView == null) {
            // The default empty view is inflated against the RecyclerView's parent without being
            // attached to it.
            mNotDataView = mContext.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        }
        // Tapping the empty view or the error view reloads from page 1.
        mNotDataView.setOnClickListener(view -> startRefresh());

        errorView = mContext.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(view -> startRefresh());

        //以上属性初始化完再执行数据加载
        if (isInitData) {
            // Runs last, so that replies find errorView and mNotDataView already built.
            startRefresh();
        }

        if (mInitData != null && mInitData.size() > 0) {
            // startRefresh has only sent its request at this point, so these items show until the
            // page-1 reply replaces them.
            mAdapter.setList(mInitData);
        }

        return this;
    }

    //避免快速点击
    public boolean isQuickTab() {
        // A tap within 300 ms of the previous one counts as quick. The first call never does,
        // because while lastClickTime is 0 the difference equals actionTime. Example: taps at t
        // and t+250 return true at t+250. Every call updates the stamp, so a run of fast taps
        // keeps being rejected.
        long actionTime = System.currentTimeMillis();
        boolean isQuick = (actionTime - lastClickTime != actionTime) && (actionTime - lastClickTime < 300);
        lastClickTime = actionTime;
        return isQuick;
    }

    private void initAdapter() {
        // The load-more variants implement LoadMoreModule, which getLoadMoreModule needs, so
        // isLoadMore must be set before init; the multi-type variants need items that implement
        // MultiItemEntity.
        if (mAdapterLayout.length == 1) {
            if (isEnableLoadMore) {
                mAdapter = new SimpleLoadMoreAdapter();
            } else {
                mAdapter = new SimpleAdapter();
            }
        } else {
            if (isEnableLoadMore) {
                mAdapter = new MultiLoadMoreAdapter(new ArrayList());
            } else {
                mAdapter = new MultiAdapter(new ArrayList());
            }
        }
    }

    //加载列表数据
    protected void loadListData() {
        // A new map is built for each request, so params from earlier pages never carry over.
        HashMap<String, String> textParams = new HashMap<>();
        textParams = onHandleListener.requestParams(textParams);
        if (isEnableLoadMore) {
            // page is read when the request is built, so later changes do not affect this call.
            textParams.put("page", page + "");
        }

        NetUtils.getInstance().post(mContext, requestApi, textParams, new OnRequestCallBack() {
            @Override
            public void onOk(int errorCode, String message, String data) {
                // Replies that arrive after the activity has started finishing are ignored, for
                // both success and failure.
                if (mContext.isFinishing()) return;
                if (isEnableLoadMore) {//是否开启分页
                    //是否有更多信息标识
                    String hasMoreStr = GsonUtils.getStringFromJSON(data, "hasmore");
                    // Set before setData runs, so bottomLoadSetData and the next top-mode
                    // pull-down see this reply's value.
                    mHasMore = hasMoreStr.equals("1");
                }
                setData(onHandleListener.fillData(errorCode, message, data), swipeLayout, mAdapter);
            }

            @Override
            public void onError(int errorCode, String message, String data) {
                if (mContext.isFinishing()) return;
                if (isEnableLoadMore) {//是否开启分页
                    if (loadMoreType == 0) {
                        // A failure on page 1 shows errorView and clears the list. A failure on a
                        // later page only marks the footer as failed and keeps the loaded items,
                        // and steps the page back so a retry asks for the same page.
                        if (page == 1) {
                            finishRefresh(swipeLayout);
                            if (isShowEmpty) mAdapter.setEmptyView(errorView);
                            mAdapter.setList(null);
                        } else {
                            page--;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    } else {
                        // Top loading: the next pull-down asks for the failed page again.
                        page--;
                        finishRefresh(swipeLayout);
                    }
                } else {//不开启分页走这里
                    // Without paging, every failure shows errorView when isShowEmpty is set and
                    // empties the list.
                    finishRefresh(swipeLayout);
                    if (isShowEmpty) mAdapter.setEmptyView(errorView);
                    mAdapter.setList(null);
                }

                // The server's message is toasted after the list state is updated, in every
                // failure case.
                ToastUtil.showToast(message);
            }
        });
    }

    //设置数据到列表中
    private void setData(List<T> items, SwipeRefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        // items must not be null. onLoadComplete gets the current page and the number of items in
        // this reply.
        if (isEnableLoadMore) {
            if (loadMoreType == 0) {
                bottomLoadSetData(items);
            } else {
                topLoadSetData(items);
            }
        } else {
            finishRefresh(refreshLayout);
            // An empty reply shows mNotDataView when isShowEmpty is set, and clears the list
            // either way.
            if (items.size() > 0) {
                adapter.setList(items);
            } else {
                if (isShowEmpty) adapter.setEmptyView(mNotDataView);
                adapter.setList(null);
            }
        }
        onHandleListener.onLoadComplete(adapter, page, items.size());
    }


    /**
     * Top mode: page 1 replaces the list, and later pages insert their items at index 0. Example:
     * showing [c, d], a page-2 reply of [a, b] gives [a, b, c, d]. An empty later page leaves the
     * list unchanged.
     */
    private void topLoadSetData(List<T> items) {
        finishRefresh(swipeLayout);
        if (page == 1) {
            if (items.size() > 0) {
                mAdapter.setList(items);
            } else {
                if (isShowEmpty) mAdapter.setEmptyView(mNotDataView);
                mAdapter.setList(null);
            }
        } else {
            if (items.size() > 0) {
                mAdapter.addData(0, items);
            }
        }
    }

    /**
     * Bottom mode: page 1 stops the spinner and replaces the list, while later pages append. The
     * footer is then set to complete when hasmore was "1", and otherwise to its end state.
     */
    private void bottomLoadSetData(List<T> items) {
        if (page == 1) {
            finishRefresh(swipeLayout);
            if (items.size() > 0) {
                mAdapter.setList(items);
            } else {
                if (isShowEmpty) mAdapter.setEmptyView(mNotDataView);
                mAdapter.setList(null);
            }
        } else {
            if (items.size() > 0) {
                mAdapter.addData(items);
            }
        }
        if (mHasMore) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public void startRefresh() {
        // Shows the spinner when a refresh layout exists, then reloads page 1; loadData does the
        // same without the spinner.
        page = 1;
        if (swipeLayout != null) swipeLayout.setRefreshing(true);
        loadListData();
    }

    public void loadData() {
        page = 1;
        loadListData();
    }

    private void finishRefresh(SwipeRefreshLayout refreshLayout) {
        // The null check lets lists without a refresh layout share the same paths.
        if (refreshLayout == null) return;
        refreshLayout.setRefreshing(false);
    }

    //多布局适配器
    protected class MultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
        /**
         * Registers child click ids and maps item type i+1 to layout i; for layouts {A, B}, type-1
         * items use A and type-2 items use B.
         */
        public MultiAdapter(List<T> data) {
            super(data);
            // 添加点击事件
            if (mChildClickIds != null && mChildClickIds.length > 0) addChildClickViewIds(mChildClickIds);
            //多布局设置
            for (int i = 0; i < mAdapterLayout.length; i++) {
                addItemType(i + 1, mAdapterLayout[i]);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Every adapter variant hands the rendering of each item to the listener's convert.
            onHandleListener.convert(helper, item);
        }
    }


    //普通适配器
    protected class SimpleAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public SimpleAdapter() {
            // Single-type: every item is inflated from the first layout id.
            super(mAdapterLayout[0]);
            if (mChildClickIds != null && mChildClickIds.length > 0) addChildClickViewIds(mChildClickIds);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            onHandleListener.convert(helper, item);
        }
    }

    //普通加载更多适配器
    protected class SimpleLoadMoreAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

        public SimpleLoadMoreAdapter() {
            // Same as SimpleAdapter, but implementing LoadMoreModule gives it the load-more footer
            // used in bottom mode.
            super(mAdapterLayout[0]);
            if (mChildClickIds != null && mChildClickIds.length > 0) addChildClickViewIds(mChildClickIds);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            onHandleListener.convert(helper, item);
        }
    }

    //多布局加载更多适配器
    protected class MultiLoadMoreAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
        public MultiLoadMoreAdapter(List<T> data) {
            // Multi-type counterpart of SimpleLoadMoreAdapter, with the same type numbering as
            // MultiAdapter.
            super(data);
            // 添加点击事件
            if (mChildClickIds != null && mChildClickIds.length > 0) addChildClickViewIds(mChildClickIds);
            //多布局设置
            for (int i = 0; i < mAdapterLayout.length; i++) {
                addItemType(i + 1, mAdapterLayout[i]);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            onHandleListener.convert(helper, item);
        }
    }
}
