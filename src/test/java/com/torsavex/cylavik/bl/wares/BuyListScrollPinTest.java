package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torsavex.cylavik.bls.common.data.cache.memory.MemoryCacheData;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyListScrollPinTest {

    /** Scrolling the cached list down past its header pins the filter bar, then the market filter and the order strip, into the top group. */
    @Test
    public void scrollingDownPinsTheHeaderBarsIntoTheTopGroup() {
        OnlineNativeBuyFragment list = openCachedList();
        CarListActivity page = (CarListActivity) list.getActivity();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        View top = list.mFragmentBuyBinding.topHeaderGroupLl;

        scroll(rows, 60); // the filter bar's slot reaches the top
        assertSame(top, OnlineNativeBuyFragment.getFilterView(list).getParent());
        scroll(rows, 60); // and the market filter and order strip slots pass under the pinned bar
        assertSame(top, OnlineNativeBuyFragment.getMarketFilterView(list).getParent());
        assertSame(top, OnlineNativeBuyFragment.getOrderView(list).getParent());
    }

    /** 100 ms after the list state comes in, the suggest filter bar leaves the list header for the recommend tab. */
    @Test
    public void theFirstListMovesTheSuggestBarIntoTheRecommendTab() {
        OnlineNativeBuyFragment list = openCachedList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertSame(OnlineNativeBuyFragment.getRecommendTabView(list).getTabLl(), OnlineNativeBuyFragment.getRootView(list).getParent());
    }

    private static OnlineNativeBuyFragment openCachedList() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StringBuilder cars = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            cars.append(i == 0 ? "" : ",").append("{'clue_id':'c" + i + "','title':'car" + i + "','car_type':0,'url':'https://buy.example/" + i + "'}");
        }
        MemoryCacheData.setListPageModel(JSON.parseObject("{'page':1,'totalPage':1,'postList':[" + cars + "]}", ListPageModel.class));
        ARouter.getInstance().build("/buy/car/list").withString("showNavigationTab", "1").navigation(app);
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the clock stays put, as in BuyListCachedCarTest
        return (OnlineNativeBuyFragment) page.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** One scroll step, then the layout pass the next frame would run, so the top group has its new height. */
    private static void scroll(RecyclerView rows, int dy) {
        rows.scrollBy(0, dy);
        View root = rows.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }
}
