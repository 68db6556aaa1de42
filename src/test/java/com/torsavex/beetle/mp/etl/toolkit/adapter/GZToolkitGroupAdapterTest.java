/*
 * Checks that GZToolkitGroupAdapter's "more" cell uses the group from its latest bind when
 * clicked. One view holder is bound for a first group, then the adapter switches to a second group
 * and the same holder is bound again. The click's started intent must carry that second group as
 * its parcelable "group_data".
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GZToolkitGroupAdapterTest {

    /** A "more" cell reused for another group opens the details of the group it now shows. */
    @Test
    public void reusedMoreCellOpensTheCurrentGroup() {
        Application app = RuntimeEnvironment.getApplication();
        // The test takes position 3 as the "more" cell for these constructor arguments and groups
        // of six items.
        GZToolkitGroupAdapter adapter = new GZToolkitGroupAdapter(4, "product");
        ToolkitMenuGroupEntry first = group("first");
        ToolkitMenuGroupEntry second = group("second");

        adapter.updateGroup(first, 1, first.getMenus());
        // The holder is created once and bound twice, the way RecyclerView rebinds a recycled cell
        // to new data.
        RecyclerView.ViewHolder more = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(3));
        adapter.onBindViewHolder(more, 3);
        adapter.updateGroup(second, 1, second.getMenus());
        adapter.onBindViewHolder(more, 3);
        more.itemView.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        ToolkitMenuGroupEntry opened = started.getParcelableExtra("group_data");
        assertEquals("second", opened.getGroupName());
    }

    private static ToolkitMenuGroupEntry group(String name) {
        List<ToolkitMenuItemEntry> menus = new ArrayList<>();
        // Six empty items; only their count matters, and the group name is the field the test
        // compares.
        for (int i = 0; i < 6; i++) {
            menus.add(new ToolkitMenuItemEntry());
        }
        ToolkitMenuGroupEntry group = new ToolkitMenuGroupEntry();
        group.setGroupName(name);
        group.setMenus(menus);
        return group;
    }
}
