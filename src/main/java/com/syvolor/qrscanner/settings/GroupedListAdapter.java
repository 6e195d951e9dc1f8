/*
 * Feeds an ExpandableListView with string group headers and their string children. Groups come
 * from a list, and each group's children are looked up in a map keyed by the group string itself.
 * Every group title therefore needs a map entry, or getChild and getChildrenCount throw
 * NullPointerException. Header rows and child rows are inflated from two layouts and reused
 * through convertView.
 */
package com.syvolor.qrscanner.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.syvolor.qrscan.R;

import java.util.HashMap;
import java.util.List;

/**
 * The type Grouped list adapter.
 */
public final class GroupedListAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<String> groups;

    /**
     * Keyed by group title, so two equal titles in groups share one child list.
     */
    private HashMap<String, List<String>> childrenMap;

    /**
     * Instantiates a new Grouped list adapter.
     *
     * @param context     the context
     * @param groups      the groups
     * @param childrenMap the children map
     */
    public GroupedListAdapter(Context context, List<String> groups, HashMap<String, List<String>> childrenMap) {
        this.context = context;

        this.groups = groups;
        this.childrenMap = childrenMap;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Position is turned into a title first and then looked up in the map, so ordering comes
        // only from groups.
        return childrenMap.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        final String child = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            // A row is inflated only when there is no recycled view. Because the parent is null,
            // layout params on the row's root are ignored.
            LayoutInflater inflater = context.getSystemService(
                    LayoutInflater.class);
            convertView = inflater.inflate(R.layout.c9, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.expandedListItem);
        txtListChild.setText(child);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenMap.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = context.
                    getSystemService(LayoutInflater.class);
            convertView = inflater.inflate(R.layout.c8, null);
        }
        TextView listTitleTextView = convertView
                .findViewById(R.id.listTitle);
        // Bold is reapplied on every bind, so recycled header views always get it.
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(listTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
