/*
 * Checks that the buy list, opened offline through the router, draws a car seeded in the in-memory
 * page cache and that a tap on its row starts the detail page. The cache is filled before the
 * activity is built. The router call only records the intent, and Robolectric then builds that
 * intent into the activity.
 */
package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torsavex.cylavik.bls.common.data.cache.memory.MemoryCacheData;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyListCachedCarTest {

    /** Offline, the list first shows its cached first page: the car row shows its title; a tap opens its detail url. */
    @Test
    public void offlineListShowsTheCachedCarAndTapOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity service report no connection to the code
        // under test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MemoryCacheData.setListPageModel(JSON.parseObject("{'page':1,'totalPage':1,'postList':[{'clue_id':'c1','title':'宝马3系',"
                + "'car_type':0,'url':'https://buy.example/detail?clueId=c1'}]}", ListPageModel.class));
        ARouter.getInstance().build("/buy/car/list").withString("showNavigationTab", "1").navigation(app);
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the clock stays put: the failed request is heard 500 ms after init

        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // Scrolling to the last row and laying out at an exact 1000 by 9000 pixels binds the rows,
        // so the car row exists as a child view for findViewById.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 9000);
        assertEquals("宝马3系", ((TextView) rows.findViewById(R.id.tv_car_brand)).getText().toString());
        rows.findViewById(R.id.car_item).performClick();
        Intent detail = null;
        // At most 100 rounds of 50 ms, about five seconds; each round runs the main looper first
        // so a start posted to it is recorded.
        for (int i = 0; i < 100 && detail == null; i++, Thread.sleep(50)) { // the router may start it off the main thread
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("https://buy.example/detail?clueId=c1", detail.getStringExtra("url"));
        assertEquals("detail_page", detail.getStringExtra("page_type"));
    }
}
