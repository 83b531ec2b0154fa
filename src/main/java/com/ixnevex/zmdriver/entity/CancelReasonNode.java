/*
 * An expandable group for BaseNode adapters, holding a name and its child reasons. Each
 * ChildListNode is a leaf because it reports null children.
 */
package com.ixnevex.zmdriver.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A cancel reason group {id, name, child_list:[{name}]}.
 */
public class CancelReasonNode extends BaseExpandNode {

    private String id, name;
    private List<ChildListNode> child_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A missing list gives null, which means no children. Otherwise each call returns a fresh
        // copy, widened to BaseNode, so changes to it do not reach child_list.
        if (child_list == null) return null;
        return new ArrayList<>(child_list);
    }

    public static class ChildListNode extends BaseNode {

        private String name;

        public String getName() {
            return name;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
