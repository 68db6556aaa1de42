/*
 * Opens the buy list through the router without seeding the page cache and checks the first page
 * its list view model publishes. An observer tied to the activity collects each ListPageModel. The
 * test polls until one arrives, then checks that it is a single refresh page with flag 102, that
 * both loading and local data are off, and that the adapter holds no cars.
 */
package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.cylavik.bl.wares.viewmodel.BuyCarListViewModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyListOfflineTest {

    /** No server, no cached page: the failed request ends in the empty placeholder page (flag 102), loading off, no car rows. */
    @Test
    public void failedRequestShowsTheEmptyPlaceholderPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/buy/car/list").withString("showNavigationTab", "1").navigation(app);
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The activity hosts the list fragment directly in main_container, so the cast holds once
        // setup() has run.
        OnlineNativeBuyFragment list = (OnlineNativeBuyFragment) page.getSupportFragmentManager().findFragmentById(R.id.main_container);
        BuyCarListViewModel cars = OnlineNativeBuyFragment.getNativeBuyViewModel(list).getBuyCarListViewModel();
        List<ListPageModel> shown = new ArrayList<>();
        cars.observeListPage(page, new BaseObserver<ListPageModel>() {
            @Override
            protected void onChangedImpl(ListPageModel model) {
                shown.add(model);
            }
        });
        // At most 300 rounds; each moves the fake clock 100 ms and sleeps 50 ms of real time,
        // which covers the 500 ms delay many times over.
        for (int i = 0; i < 300 && shown.isEmpty(); i++, Thread.sleep(50)) { // the list hears its request 500 ms after init
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, shown.size());
        assertEquals(102, shown.get(0).mFlag);
        assertTrue(shown.get(0).mIsRefresh);
        assertFalse(cars.isLoading() || cars.isLocalDataShown());
        assertTrue(OnlineNativeBuyFragment.getBuyCarListAdapter(list).getCarModels().isEmpty());
    }
}
