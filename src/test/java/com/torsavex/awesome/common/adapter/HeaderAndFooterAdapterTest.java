/*
 * Checks that HeaderAndFooterAdapter keeps the remaining headers when one is removed and another
 * is added afterwards. The nested ListAdapter is a minimal wrapped adapter with a fixed item count
 * and blank rows 100 pixels high, and RecyclerViewHelperTest reuses it.
 */
package com.torsavex.awesome.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderAndFooterAdapterTest {

    /** A header added after another was removed joins the one still shown instead of replacing it. */
    @Test
    public void headerAddedAfterRemovalKeepsTheOthers() {
        // Zero items in the wrapped adapter leaves only headers to count.
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(new ListAdapter(0));
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        View third = new View(RuntimeEnvironment.getApplication());
        adapter.addHeaderView(first);
        adapter.addHeaderView(second);
        // Adding first and second gives two headers, and removing first leaves second. Adding
        // third must then give second and third, so the new header must not take the place of the
        // remaining one.
        adapter.removeHeaderView(first);
        adapter.addHeaderView(third);

        assertEquals(2, adapter.getHeaderCount());
        assertTrue(adapter.isHeaderView(second));
        assertTrue(adapter.isHeaderView(third));
    }

    /**
     * Package-private so other tests in this package can build it.
     */
    static class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        ListAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View item = new View(parent.getContext());
            // A fixed row height of 100 pixels gives predictable sizes once a list lays the rows
            // out.
            item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 100));
            // ViewHolder is abstract, so an empty anonymous subclass stands in for it.
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
