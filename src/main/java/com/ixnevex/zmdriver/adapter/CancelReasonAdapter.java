/*
 * Shows cancel reasons as a two-row-type tree list. Group rows (CancelReasonNode) are drawn by
 * FirstProvider and child rows by ChildProvider. The adapter keeps two pieces of state shared by
 * both providers: the id of the open group and the chosen child. Tapping a group clears the
 * choice, closes any other open group, toggles this one, and reports the new state to
 * ExpandListener. Tapping a child records it as the choice and redraws every row so only that row
 * shows a checked box.
 */
package com.ixnevex.zmdriver.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.entity.CancelReasonNode;

import java.util.List;

/**
 * Cancel reasons as an accordion: one group open at a time, one child of it chosen.
 */
public class CancelReasonAdapter extends BaseNodeAdapter {

    private ExpandListener expandListener;
    /**
     * Starts as "" and is reset to "" on collapse, so it is never null.
     */
    private String lastExpandId = "";
    /**
     * Compared by identity in ChildProvider.convert; null means no child is checked.
     */
    private CancelReasonNode.ChildListNode chooseChildNode;

    public CancelReasonAdapter() {
        super(null);
        addNodeProvider(new FirstProvider());
        addNodeProvider(new ChildProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The returned 1 and 2 must match the getItemViewType values of FirstProvider and
        // ChildProvider, or rows get the wrong layout.
        return data.get(position) instanceof CancelReasonNode ? 1 : 2;
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Id of the open group, "" when none is open.
     */
    public String getLastExpandId() {
        return lastExpandId;
    }

    public CancelReasonNode.ChildListNode getChooseChildNode() {
        return chooseChildNode;
    }

    public interface ExpandListener {
        void onExpand(boolean isExpand, String curExpandId);
    }

    private class FirstProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cancel_reason_first;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CancelReasonNode node = (CancelReasonNode) item;
            helper.setText(R.id.titleTv, node.getName());
            // The arrow is turned 180 degrees while the group is open and 0 degrees while it is
            // closed.
            helper.getView(R.id.arrowIv).setRotation(node.isExpanded() ? 180 : 0);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            CancelReasonNode node = (CancelReasonNode) data;
            // Any group tap drops the choice, whether the group opens or closes, so a chosen child
            // never outlives the group change.
            chooseChildNode = null;
            if (node.isExpanded()) {
                collapse(position);
                lastExpandId = "";
            } else {
                // Close the open group first (a group without children would not close it
                // through expandAndCollapseOther), then open this one where it now is.
                List<BaseNode> list = getData();
                // The loop stops at the first open group. This relies on at most one group being
                // open, which this handler keeps true.
                for (int i = 0; i < list.size(); i++) {
                    BaseNode other = list.get(i);
                    if (other != node && other instanceof CancelReasonNode && ((CancelReasonNode) other).isExpanded()) {
                        collapse(i);
                        break;
                    }
                }
                // Collapsing an earlier group removes its child rows, which shifts this node up.
                // For example, if group 0 is open with 3 children and the group at position 5 is
                // tapped, collapse(0) removes rows 1 to 3, so the node is now at 2.
                expand(getData().indexOf(node));
                lastExpandId = node.getId() == null ? "" : node.getId();
            }
            if (expandListener != null) {
                // The listener gets the state after the toggle, and a null id is reported as "",
                // the same as lastExpandId.
                expandListener.onExpand(node.isExpanded(), node.getId() == null ? "" : node.getId());
            }
        }
    }

    private class ChildProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cancel_reason_child;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            helper.setText(R.id.titleTv, ((CancelReasonNode.ChildListNode) item).getName());
            // The box is checked only for the very node instance stored in chooseChildNode, not
            // for an equal one.
            helper.setImageResource(R.id.chooseIv, item == chooseChildNode
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            chooseChildNode = (CancelReasonNode.ChildListNode) data;
            // The whole list is redrawn so the previously checked row also unchecks; updating only
            // the tapped row would leave two boxes checked.
            notifyDataSetChanged();
        }
    }
}
