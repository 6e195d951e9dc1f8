/*
 * Robolectric tests of two list adapters. One turns a list of groups and a map from each group to
 * its children into group and child rows; the other shows strings as rows and supports removing
 * one. Each test inflates rows into a plain FrameLayout parent and reads their TextViews back by
 * id.
 */
package com.syvolor.qrscanner.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvolor.qrscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void groupedListAdapterGivesGroupAndChildRows() {
        HashMap<String, List<String>> children = new HashMap<>();
        children.put("Scans", Arrays.asList("one", "two"));
        GroupedListAdapter adapter = new GroupedListAdapter(context, Arrays.asList("Scans"), children);
        FrameLayout parent = new FrameLayout(context);

        View group = adapter.getGroupView(0, false, null, parent);
        TextView title = group.findViewById(R.id.listTitle);
        assertEquals("Scans", title.getText().toString());
        // Group titles are expected to be bold.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        assertEquals(2, adapter.getChildrenCount(0));
        // Child 1 of group 0 is the second entry in that group's list in the map, here two.
        View child = adapter.getChildView(0, 1, true, null, parent);
        assertEquals("two", ((TextView) child.findViewById(R.id.expandedListItem)).getText().toString());
    }

    @Test
    public void stringListAdapterGivesRowsAndRemovesOne() {
        StringListAdapter adapter = new StringListAdapter(context, new ArrayList<>(Arrays.asList("a", "b")));
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(1, null, parent);
        assertEquals("b", ((TextView) row.findViewById(R.id.expandedListItem)).getText().toString());

        // Removing a by value leaves one row, and the old row view passed back in is expected to
        // show the new first item, b.
        adapter.remove("a");
        assertEquals(1, adapter.getCount());
        assertEquals("b", ((TextView) adapter.getView(0, row, parent).findViewById(R.id.expandedListItem)).getText().toString());
    }
}
