package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    private static final String OPTIONS = "[[{'fieldName':'gearbox','displayName':'\u53d8\u901f\u7bb1','selectType':'single',"
            + "'filterValue':[{'name':'\u81ea\u52a8','value':'2'},{'name':'\u624b\u52a8','value':'1'}]}]]";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The link cylavik://router/wares/filter, opened through the router, opens the native filter page: with no
     * options yet (no server answers) it shows its loading view, and the options' answer shows their groups. A choice
     * shows as a label and stays on the page until it is confirmed; 清空 takes every choice off but the city, and
     * closing the page leaves the shared filters as they were.
     */
    @Test
    public void theLinkOpensTheFilterPageWhereAChoiceStaysUntilConfirmed() throws Exception {
        Options.getInstance().getParams().put("city_filter", new NValue("\u5317\u4eac", "12"));
        FilterActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.error_layout).getVisibility());

        optionsArrive();
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        ListView groups = page.findViewById(R.id.lv_advance_fiter);
        assertEquals(1, groups.getAdapter().getCount());
        assertEquals(1, ((ListView) page.findViewById(R.id.lv_advance_anchor)).getAdapter().getCount());

        ViewGroup labels = page.findViewById(R.id.ll_lable_container);
        assertEquals(0, labels.getChildCount());
        option(groups, "\u81ea\u52a8").performClick();
        idle(100);
        assertEquals(1, labels.getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_filter_label).getVisibility());

        page.findViewById(R.id.ll_clear).performClick();
        idle(100);
        assertEquals(0, labels.getChildCount());

        option(groups, "\u81ea\u52a8").performClick();
        page.findViewById(R.id.btn_title_back).performClick();
        assertTrue(page.isFinishing());
        assertFalse(Options.getInstance().getParams().containsKey("gearbox"));
        assertEquals("12", Options.getInstance().getParams().get("city_filter").value);
    }

    private FilterActivity open() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application
        Common.getService(OpenAPIService.class).openPage(app, "cylavik://router/wares/filter");
        Intent started = null;
        for (int i = 0; i < 60 && started == null; i++, Thread.sleep(50)) { // the router may start it off the main thread
            idle(0);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the link opened no page", started);
        assertEquals(FilterActivity.class.getName(), started.getComponent().getClassName());
        FilterActivity page = Robolectric.buildActivity(FilterActivity.class, started).setup().get();
        idle(100);
        return page;
    }

    /** The options answer, as the options request hands it to the option service. */
    private static void optionsArrive() {
        ModelString<ListSelectOptionsModel> answer = new ModelString<>();
        answer.data = OPTIONS;
        answer.object = new ListSelectOptionsModel();
        answer.object.manually(OPTIONS.replace('\'', '"'));
        OptionService.getInstance().onChanged(Resource.success(answer));
        idle(100);
    }

    private static View option(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText()) && child.getParent() instanceof View
                    && ((View) child.getParent()).isClickable()) {
                return (View) child.getParent();
            }
            View found = child instanceof ViewGroup ? option((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
