/*
 * Shows help questions as a two-row-type tree list. QuestionNode rows are groups drawn by
 * FirstProvider, and tapping one toggles its children. Child rows are drawn by ChildProvider, and
 * tapping one hands the child node to the registered OnItemChildClickListener. The adapter stores
 * no selection; it only holds the listener.
 */
package com.ixnevex.zmdriver.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.entity.QuestionNode;

import java.util.List;

/**
 * Two-level help list: a question group expands to its questions; a tapped question is reported.
 */
public class HelperListAdapter extends BaseNodeAdapter {

    private OnItemChildClickListener listener;

    public HelperListAdapter() {
        super(null);
        addNodeProvider(new FirstProvider());
        addNodeProvider(new ChildProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The returned 1 and 2 must match each provider's getItemViewType, or rows bind with the
        // wrong layout and the casts in convert fail.
        return data.get(position) instanceof QuestionNode ? 1 : 2;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildClickListener {
        void onChildClick(QuestionNode.ChildListNode child);
    }

    private class FirstProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_question_first;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            QuestionNode node = (QuestionNode) item;
            helper.setText(R.id.titleTv, node.getTitle());
            // The arrow rotates 180 degrees when the group is open.
            helper.getView(R.id.arrowIv).setRotation(node.isExpanded() ? 180 : 0);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Each group toggles on its own; nothing closes other groups, so several can be open
            // at once.
            expandOrCollapse(position);
        }
    }

    private class ChildProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_question_child;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            helper.setText(R.id.titleTv, ((QuestionNode.ChildListNode) item).getTitle());
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // With no listener set, a child tap does nothing.
            if (listener != null) {
                listener.onChildClick((QuestionNode.ChildListNode) data);
            }
        }
    }
}
