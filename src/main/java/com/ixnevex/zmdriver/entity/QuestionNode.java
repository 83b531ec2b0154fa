/*
 * An expandable group for BaseNode adapters, holding a title and its child entries. Each
 * ChildListNode carries an id and title and is a leaf because it reports null children.
 */
package com.ixnevex.zmdriver.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A help group {title, child_list:[{id, title}]}.
 */
public class QuestionNode extends BaseExpandNode {

    private String title;
    private List<ChildListNode> child_list;

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A null list means no children. Otherwise each call returns a new list widened to
        // BaseNode, and changing that list leaves child_list untouched.
        if (child_list == null) return null;
        return new ArrayList<>(child_list);
    }

    public static class ChildListNode extends BaseNode {

        private String id, title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
