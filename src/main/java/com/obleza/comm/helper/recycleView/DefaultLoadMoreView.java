/*
 * Provides the load-more footer for the adapter library: it inflates one layout that holds four
 * state views and returns each state's view by id. The library shows the view that matches the
 * current load state.
 */
package com.obleza.comm.helper.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleza.comm.R;

/**
 * Footer of paged lists: loading, failed (tap to retry), more, no more.
 */
public class DefaultLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // attachToRoot is false because the adapter adds the footer to the list itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.default_load_more_view, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.loadMoreLoadingView);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        // The view for the state where more pages can still be loaded.
        return holder.getView(R.id.loadMoreCompleteView);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        // The view for the state where no more pages are left.
        return holder.getView(R.id.loadMoreEndView);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.loadMoreFailView);
    }
}
