/*
 * Builds the assortment feed adapter and creates its holders directly under a plain FrameLayout
 * parent. The shared loadState field is the only input that varies: the adapter reads it through a
 * supplier each time the footer binds, so a test changes the footer's state by setting the field
 * and binding again.
 */
package com.cylavik.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.cylavik.home.R;
import com.cylavik.home.adapter.holder.BasePieceHolder;
import com.cylavik.home.adapter.holder.FeedFooterHolder;
import com.cylavik.home.entry.FeedInfoData;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedAssortmentAdapterTest {

    /**
     * Starts at LOAD_MORE for every test instance. It is read through loadState::get, so later set
     * calls reach the adapter without rebuilding it.
     */
    private final AtomicReference<FeedFooterHolder.State> loadState =
            new AtomicReference<>(FeedFooterHolder.State.LOAD_MORE);

    /** The assortment feed page's adapter, as HomeAssortmentFeedPageFragment builds it. */
    private HomeFeedAssortmentAdapter adapter() {
        // Twelve arguments in constructor order. Apart from loadState::get, each lambda returns a
        // fixed value or Unit, so no other input changes between binds.
        return new HomeFeedAssortmentAdapter(null, () -> false, from -> Unit.INSTANCE, () -> null,
                loadState::get, Collections::emptyMap, item -> Unit.INSTANCE, () -> null, () -> true,
                () -> null, () -> false, params -> Unit.INSTANCE);
    }

    /** The list asks for a second filter row while the first one is still on screen (a change animation). */
    @Test
    public void secondFilterHolderIsANewOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // createViewHolder needs only a ViewGroup parent for inflation, so no RecyclerView is
        // built.
        FrameLayout list = new FrameLayout(activity);
        HomeFeedAssortmentAdapter adapter = adapter();

        BasePieceHolder<FeedInfoData.Item, ?> first =
                adapter.createViewHolder(list, HomeFeedAssortmentAdapter.TYPE_FILTER);
        // Attaching the first holder's view gives it a parent. If the adapter handed back the same
        // holder or view for the second call, it would still be attached.
        list.addView(first.itemView);
        BasePieceHolder<FeedInfoData.Item, ?> second =
                adapter.createViewHolder(list, HomeFeedAssortmentAdapter.TYPE_FILTER);

        // Checks holder identity: a new holder is required for each call.
        assertNotSame(first, second);
    }

    /** After the last page (FINISH) a refresh loads again: the footer shows its loading text, not the end view. */
    @Test
    public void footerShowsLoadingAgainAfterTheLastPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        BasePieceHolder<FeedInfoData.Item, ?> footer =
                adapter().createViewHolder(list, HomeFeedAssortmentAdapter.TYPE_FEED_FOOTER);
        list.addView(footer.itemView);
        TextView text = footer.itemView.findViewById(R.id.tv);
        FrameLayout finish = footer.itemView.findViewById(R.id.containerFinish);

        // The footer is bound first in FINISH and then in LOAD_MORE. The null item and position 0
        // work here because the footer takes its state from the supplier.
        loadState.set(FeedFooterHolder.State.FINISH);
        footer.bind(null, 0);
        loadState.set(FeedFooterHolder.State.LOAD_MORE);
        footer.bind(null, 0);

        // The end view and the loading text share the footer. These checks require LOAD_MORE to
        // put the text back directly under the item view, make it visible, and leave the finish
        // container with no children.
        assertSame(footer.itemView, text.getParent());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(activity.getString(R.string.home_data_loading_remark), text.getText().toString());
        assertEquals(0, finish.getChildCount());
    }
}
