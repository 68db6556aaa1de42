/*
 * Opens the price-cut reminder page through its route and, with no server, checks its tabs and the
 * error view that its failing request brings up. The second test feeds results straight into the
 * on-sale fragment's LiveData, found by reflection, and runs the refresh and load-more paths by
 * hand. Setting a MutableLiveData value on the main thread reaches its active observers at once,
 * so each assert sees the effect of the answer set just before it.
 */
package com.cylavik.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.mine.reduceprice.BaseReducePriceFragment;
import com.cylavik.mine.reduceprice.ReducePriceOnSaleFragment;
import com.oblalor.android.haoche_c.ui.detail.viewmodel.BasePriceReduceViewModel;
import com.oblalor.android.network.model.PriceCutModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReducePriceRemindActivityTest {

    /**
     * "/mine/pricecut" opens the price-cut reminders with on-sale and off-shelf tabs, cancelling off
     * as nothing is picked; the list cannot load (no server), so the error view and its message replace the tabs.
     */
    @Test
    public void opensItsTabsAndShowsTheErrorViewWhenTheListFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/mine/pricecut").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReducePriceRemindActivity.class.getName(), started.getComponent().getClassName());
        ReducePriceRemindActivity page = Robolectric.buildActivity(ReducePriceRemindActivity.class, started).setup().get();
        ViewGroup tabs = page.findViewById(R.id.radioGroup);
        assertEquals("在售", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("已下架", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertFalse(page.findViewById(R.id.btn_cancel_reduce_notify).isEnabled());

        View error = page.findViewById(R.id.error_layout);
        // Polls for up to 20 s of real time. Each pass sleeps 50 ms to give other threads time,
        // then runs 100 ms of looper time so a delivered result can update the views.
        for (long end = System.nanoTime() + 20_000_000_000L; !error.isShown() && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(error.isShown());
        assertEquals(View.GONE, page.findViewById(R.id.tab_layout).getVisibility());
        TextView message = error.findViewById(R.id.tv_no_data_one);
        // Waits up to about 5 s (100 × 50 ms) of real time for the message text to be filled,
        // without turning the looper.
        for (int i = 0; i < 100 && message.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(message.length() > 0);
    }

    /**
     * On the on-sale tab a load-more that fails is asked again for the same page, and a refresh
     * that finds more pages after the last page was reached lets the list load more again.
     */
    @Test
    public void loadMoreAsksAgainForAFailedPageAndComesBackAfterARefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/mine/pricecut").navigation(app);
        ReducePriceRemindActivity page = Robolectric.buildActivity(ReducePriceRemindActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View error = page.findViewById(R.id.error_layout);
        for (long end = System.nanoTime() + 20_000_000_000L; !error.isShown() && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(error.isShown()); // the first request has failed (no server); the answers are set below
        // Scans the page's fragments for the on-sale one; if more than one matches, the last is
        // kept.
        ReducePriceOnSaleFragment onSale = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReducePriceOnSaleFragment) {
                onSale = (ReducePriceOnSaleFragment) fragment;
            }
        }
        // viewModel is declared on BaseReducePriceFragment and priceCutResult on
        // BasePriceReduceViewModel, so each lookup names the declaring class; getDeclaredField
        // does not see inherited fields.
        MutableLiveData<Object> answer = (MutableLiveData<Object>) field(
                field(onSale, BaseReducePriceFragment.class, "viewModel"), BasePriceReduceViewModel.class, "priceCutResult");
        SmartRefreshLayout refresh = onSale.getView().findViewById(R.id.bl_refresh);
        // The private listener is taken out so load-more can be run directly, without a drag
        // gesture on the layout.
        OnLoadMoreListener loadMore = (OnLoadMoreListener) field(refresh, SmartRefreshLayout.class, "mLoadMoreListener");

        PriceCutModel lastPage = new PriceCutModel();
        lastPage.isLastPage = 1;
        // A result marked as the last page turns load-more off.
        answer.setValue(Resource.success(new Model<>(lastPage)));
        assertFalse((Boolean) field(refresh, SmartRefreshLayout.class, "mEnableLoadMore"));
        // Refreshing and then answering with a model not marked last turns load-more back on.
        onSale.onDataRefresh();
        answer.setValue(Resource.success(new Model<>(new PriceCutModel())));
        assertTrue((Boolean) field(refresh, SmartRefreshLayout.class, "mEnableLoadMore"));

        loadMore.onLoadMore(refresh); // page 2
        answer.setValue(Resource.error(-1, "no network"));
        loadMore.onLoadMore(refresh);
        // After the failed answer, the second load-more asks for page 2 again rather than page 3,
        // so pageNo still reads 2.
        assertEquals(2, field(onSale, BaseReducePriceFragment.class, "pageNo"));
    }

    /**
     * Reads a field declared on type, private or not. Primitive values come back boxed, which is
     * why callers cast to Boolean and compare pageNo against an Integer 2.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
