/*
 * Group and child views are reused the way SBaseAdapter reuses rows: the layout is inflated and
 * the new hook runs only when no view is recycled, and the holder hook runs on every call. Counts
 * and items are read straight from the two lists, so childData needs an entry, possibly null, at
 * every group index.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Expandable adapter: groupData holds one item per group, childData one list of T per group.
 * newGroup/newChild run once per inflated view, holderGroup/holderChild fill it.
 */
public abstract class MExpandAdapter<T> extends BaseExpandableListAdapter {
    protected Context context;
    protected List<?> groupData;
    /**
     * Indexed by group position: childData.get(i) holds the children of groupData.get(i).
     */
    protected List<List<T>> childData;
    private final int groupLayout;
    private final int childLayout;

    public MExpandAdapter(Context context, List<?> groupData, List<List<T>> childData, int groupLayout, int childLayout) {
        this.context = context;
        this.groupData = groupData;
        this.childData = childData;
        this.groupLayout = groupLayout;
        this.childLayout = childLayout;
    }

    protected abstract void newGroup(View view);

    protected abstract void newChild(View view);

    protected abstract void holderGroup(View view, Object group, boolean expand, int groupPosition);

    protected abstract void holderChild(View view, T child);

    @Override
    public int getGroupCount() {
        // A null groupData gives zero groups, so the list then never asks for children.
        return groupData == null ? 0 : groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list for a group gives zero children, so getChild is not asked for that group.
        List<T> children = childData.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and change when data moves, which matches hasStableIds returning
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in each group, so they are unique only together with the group
        // position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed so its layout params apply, but not attached, because the list
            // view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(groupLayout, parent, false);
            newGroup(convertView);
        }
        // isExpanded lets the group row show whether it is open or closed.
        holderGroup(convertView, getGroup(groupPosition), isExpanded, groupPosition);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(childLayout, parent, false);
            newChild(convertView);
        }
        holderChild(convertView, getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child click listeners fire.
        return true;
    }
}
