/*
 * Adapts a mutable list of strings to single-line rows, reusing one row layout and caching its
 * TextView in a ViewHolder stored as the row's tag. Removal through removeItem or the overridden
 * remove edits the shared list and then tells the attached list view to refresh.
 */
package com.syvolor.qrscanner.settings;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvolor.qrscan.R;

import java.util.List;

/**
 * The type String list adapter.
 */
public final class StringListAdapter extends ArrayAdapter {
    Context context;
    List<String> items;
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    LayoutInflater inflater;

    /**
     * Instantiates a new String list adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public StringListAdapter(Context context, List<String> items) {
        super(context, R.layout.c9, items);

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Remove item.
     *
     * @param item the item
     */
    public void removeItem(String item) {
        // Removes the first equal element from the list given to the constructor. ArrayAdapter
        // holds that same list, so the caller's list changes too.
        this.items.remove(item);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.c9, null);
            holder.textView = view.findViewById(R.id.expandedListItem);

            // Storing the holder in the tag lets recycled rows skip findViewById.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(items.get(position).toString());
        return view;
    }

    @Override
    public void remove(Object object) {
        // Routes the base class's remove through removeItem. An argument that is not a String
        // throws ClassCastException.
        removeItem((String) object);
    }

    final class ViewHolder {
        /**
         * The Text view.
         */
        TextView textView;
    }
}
