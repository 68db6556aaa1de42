/*
 * Builds a GloriousRecyclerView adapter over one data item plus a footer. It then creates, binds
 * and clicks the footer's holder by hand to confirm that the item click listener is not called for
 * a row with no data behind it.
 */
package com.oblalor.android.view.recycler;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    /**
     * With an item click listener set, a tap on the footer row, which is never bound to data,
     * reports nothing.
     */
    @Test
    public void tapOnFooterRow() {
        Context context = RuntimeEnvironment.getApplication();
        GloriousRecyclerView.GloriousAdapter adapter = new GloriousRecyclerView.GloriousAdapter(
                Arrays.asList("a"), new RecyclerAdapter.OnItemLoading<String>() {
                    @Override
                    public View createItemView(ViewGroup parent, int viewType) {
                        return new TextView(parent.getContext());
                    }

                    @Override
                    public void bindItemView(View itemView, int viewType, String item, int position) {
                    }
                });
        adapter.setFooterView(new View(context));
        // The listener records positions, so an empty list means it was never called.
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, viewType, item, position) -> clicked.add(position));

        RecyclerView list = new RecyclerView(context);
        // With one item, position 1 is the row after the data, which the footer takes. Its view
        // type is fetched first so that the adapter creates the footer holder. The RecyclerView
        // only serves as the parent for creation; the adapter is never attached to it.
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        // Binding comes before the click, so the test covers whatever the adapter does to a row
        // while binding it.
        adapter.onBindViewHolder(footer, 1);
        footer.itemView.performClick();

        assertEquals(0, clicked.size());
    }
}
