package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.cylavik.bl.wares.viewmodel.SelectCarMainViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCarMainPageFragmentTest {
    private final List<Boolean> errors = new ArrayList<>();

    /**
     * The "选车" tab ("/online_buy/selectCarIndex", as a tab link builds it) asks for its tab config; with no server
     * the spinner gives way to the error page and no tabs, and its refresh button asks again, with the same end.
     */
    @Test
    public void failedTabConfigShowsTheErrorPageAndRefreshAsksAgain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectCarMainPageFragment page = (SelectCarMainPageFragment) ARouter.getInstance().build("/online_buy/selectCarIndex")
                .withBoolean("hideBack", true).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        new ViewModelProvider(page).get(SelectCarMainViewModel.class).observeError(page, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(Boolean error) {
                errors.add(error);
            }
        });
        View loading = page.getView().findViewById(R.id.loading_layout);
        assertEquals("选车", page.getTabTitle());
        assertEquals(View.VISIBLE, loading.getVisibility()); // the request is under way
        awaitError(1);
        page.getView().findViewById(R.id.refresh_button).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        awaitError(2);
        assertEquals(Arrays.asList(true, true), errors);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.view_error).getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(0, ((TabLayout) page.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    /** Waits for the request's last state change: the error flag it sets after clearing the spinner. */
    private void awaitError(int count) throws InterruptedException {
        for (int i = 0; i < 200 && errors.size() < count; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(count, errors.size());
    }
}
