/*
 * Drives the car list's price pop: a route opens the list with its own scope, the price bar
 * (ftv_price) opens the pop, and the test works on the pop's content view. The filter options come
 * from the options cache in the first test and are written straight into OptionService's
 * selectOptions in the second. With no server, the pop's private LiveData fields are reached
 * through `field` and given success values. `submit` types a range, waits out the toast limit,
 * taps submit and returns the newest toast's text.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.CarListActivity;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.PriceDynamicModel;
import com.torsavex.cylavik.bl.wares.view.rangebar.RangeBar;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PricePopTest {

    /**
     * The price bar opens the price pop on the cached options: offline it shows the retry view; answered, it lists the
     * ranges and "自定义" and enables submit. A custom max below the min or beyond an int is refused; 20 to 30 is committed as "20-30万" and closes the pop.
     */
    @Test
    public void customRangeIsCheckedThenCommitted() throws Exception {
        // One priceRange group: a top price of 50, a step (minRatio) of 5, and two preset tiles in
        // priceEnum.
        ListSelectOptionsModel cached = new ListSelectOptionsModel(); // as OptionService caches a loaded list
        cached.manually("[{\"fieldName\":\"priceRange\",\"maxPrice\":50,\"minRatio\":5,\"filterValue\":{\"priceEnum\":"
                + "[{\"name\":\"10万以下\",\"value\":\"0,10\"},{\"name\":\"10-20万\",\"value\":\"10,20\"}]}}]");
        // The options cache is stored under this book and key; the list's refresh reads it from
        // there.
        Bra.getInstance("CylavikOptions").putObject("CylavikOptionsoptions_cache", cached);
        android.app.Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/buy/car/list").withString("showNavigationTab", "1").withString("key_list_scope", "price.a").navigation(app);
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits up to 100 × 50 ms (5 s) for the cache load on the pool thread to reach
        // OptionService, because the pop needs the options before it can build its tiles.
        for (int i = 0; i < 100 && !OptionService.getInstance().hasSelectOptions(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle(); // the list's refresh loads the cache on a pool thread
        }
        page.findViewById(R.id.ftv_price).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        View view = pop.getContentView();
        // The failed network request hides the spinner as its last step, so a hidden spinner means
        // the retry view has already been set.
        for (int i = 0; i < 100 && view.findViewById(R.id.view_loading).getVisibility() != View.GONE; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle(); // the failed request hides the spinner last
        }
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_retryView).getVisibility());

        // The list fragment's mManager holds the open pop in currentPop; the pop's LiveData and
        // range bar are read from it.
        Object price = field(field(page.getSupportFragmentManager().findFragmentById(R.id.main_container), "mManager"), "currentPop");
        ((MutableLiveData<Object>) field(price, "priceDynamicLiveData")).setValue(Resource.success(new Model<>(new PriceDynamicModel())));
        // The count answer is set as well, because submit only becomes enabled once both the price
        // answer and the count answer are in.
        CountModel count = new CountModel(); // no server: the answers are set here
        count.mCount = "12";
        ((MutableLiveData<Object>) field(price, "carCountLiveData")).setValue(Resource.success(new Model<>(count)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.findViewById(R.id.layout_finance_price_submit).isEnabled());
        GridView grid = view.findViewById(R.id.gv_price);
        String cells = "";
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells += ((TextView) grid.getChildAt(i).findViewById(R.id.tv_grid_item)).getText() + " ";
        }
        // The two priceEnum names come first, and a "自定义" tile is added after them as the third
        // child; clicking index 2 opens the custom input.
        assertEquals("10万以下 10-20万 自定义 ", cells);
        grid.getChildAt(2).performClick();
        Map<String, NValue> scope = Options.getInstance("price.a").getSelectedOptions();
        // Max 10 below min 20 is refused with a toast, and the scope gets no priceRange.
        assertEquals("最大值需要大于等于最小值", submit(view, "20", "10"));
        assertFalse(scope.containsKey("priceRange"));
        // 99999999999 is above Integer.MAX_VALUE (2147483647); it must produce the invalid-price
        // toast rather than a parse exception.
        assertEquals("请输入有效价格", submit(view, "20", "99999999999")); // beyond int: refused, no crash
        assertFalse(scope.containsKey("priceRange"));
        // 20 and 30 pass both checks; the selection is stored with the display name "20-30万" and
        // the value "20,30".
        String toast = submit(view, "20", "30");
        assertTrue("refused: " + toast, scope.containsKey("priceRange"));
        assertEquals("20-30万", scope.get("priceRange").name);
        assertEquals("20,30", scope.get("priceRange").value);
        assertFalse(pop.isShowing());
    }

    /**
     * With a price step of 5, the "10-20万" tile moves the bar's thumbs to the 10 and 20 ticks
     * (indices 2 and 4); its prices are not taken as indices.
     */
    @Test
    public void presetTileMovesTheBarToItsPrices() throws Exception {
        // Ticks run 0, 5, …, 50, eleven in all, so the price 10 sits at index 10/5 = 2 and the
        // price 20 at index 4.
        ListSelectOptionsModel options = new ListSelectOptionsModel();
        options.manually("[{\"fieldName\":\"priceRange\",\"maxPrice\":50,\"minRatio\":5,\"filterValue\":{\"priceRange\":[{\"name\":\"0\"}],"
                + "\"priceEnum\":[{\"name\":\"10万以下\",\"value\":\"0,10\"},{\"name\":\"10-20万\",\"value\":\"10,20\"}]}}]");
        // The loaded options are swapped in directly and the earlier value is kept, so the finally
        // block can restore it for later tests in the same process.
        Field loaded = OptionService.class.getDeclaredField("selectOptions");
        loaded.setAccessible(true);
        Object before = loaded.get(OptionService.getInstance());
        loaded.set(OptionService.getInstance(), options); // as a finished cache load leaves it
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            ARouter.getInstance().build("/buy/car/list").withString("showNavigationTab", "1").withString("key_list_scope", "price.b").navigation(app);
            CarListActivity page = Robolectric.buildActivity(CarListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            page.findViewById(R.id.ftv_price).performClick();
            View view = shadowOf(app).getLatestPopupWindow().getContentView();
            Object price = field(field(page.getSupportFragmentManager().findFragmentById(R.id.main_container), "mManager"), "currentPop");
            ((MutableLiveData<Object>) field(price, "priceDynamicLiveData")).setValue(Resource.success(new Model<>(new PriceDynamicModel())));
            shadowOf(Looper.getMainLooper()).idle();
            ((GridView) view.findViewById(R.id.gv_price)).getChildAt(1).performClick();
            RangeBar bar = (RangeBar) field(price, "carPriceRangeBar");
            assertEquals(2, bar.getLeftIndex());
            assertEquals(4, bar.getRightIndex());
        } finally {
            loaded.set(OptionService.getInstance(), before);
        }
    }

    private static String submit(View view, String low, String high) throws InterruptedException {
        ((EditText) view.findViewById(R.id.lowPriceEt)).setText(low);
        ((EditText) view.findViewById(R.id.highPriceEt)).setText(high);
        // The toast helper drops a toast that comes within 1.5 s of the previous one, so without
        // this wait the returned text could be the earlier toast's.
        Thread.sleep(1600); // ToastUtil shows at most one toast in 1.5 s (wall clock)
        view.findViewById(R.id.layout_finance_price_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text is read from the app's own toast layout (toast_tv), not from the Toast's
        // default message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the runtime class, so the named field must be declared on
     * that exact class and not inherited; otherwise NoSuchFieldException is thrown.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
