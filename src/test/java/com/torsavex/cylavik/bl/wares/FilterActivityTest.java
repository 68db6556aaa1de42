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

import com.google.gson.reflect.TypeToken;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    private static final String OPTIONS = "[[{'fieldName':'gearbox','displayName':'\u53d8\u901f\u7bb1','selectType':'single',"
            + "'filterValue':[{'name':'\u81ea\u52a8','value':'2'},{'name':'\u624b\u52a8','value':'1'}]}]]";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FilterActivity> controller;

    /** Each case starts before any options have come in, as a fresh start does. */
    @Before
    public void noOptionsYet() throws Exception {
        Field options = OptionService.class.getDeclaredField("selectOptions");
        options.setAccessible(true);
        options.set(OptionService.getInstance(), null);
    }

    /** Each case's page is closed after it, so it does not answer the next case's options. */
    @After
    public void closePage() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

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

    /**
     * The user leaves the loading filter page for another screen and comes back: the options that
     * arrive then are shown, and the page does not stay loading.
     */
    @Test
    public void optionsArrivingAfterTheUserCameBackAreShown() throws Exception {
        FilterActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading_layout).getVisibility());
        controller.pause().stop().restart().start().resume();
        idle(100);

        optionsArrive();
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(1, ((ListView) page.findViewById(R.id.lv_advance_fiter)).getAdapter().getCount());
    }

    /**
     * With history on, a choice saved earlier survives opening the page before the options are in:
     * once they arrive, a 历史筛选 group shows it above the options.
     */
    @Test
    public void savedHistoryShowsWhenTheOptionsArriveAfterThePageOpened() throws Exception {
        Tag automatic = new Tag();
        automatic.mFieldName = "gearbox";
        automatic.mName = "\u81ea\u52a8";
        automatic.mValue = "2";
        LinkedList<Tag> history = new LinkedList<>();
        history.add(automatic);
        Bra.getInstance().putObject("history_save_key", history);
        FilterActivity page = open();

        optionsArrive("[{'fieldName':'abtest','fieldValue':{'historySearchShowAb':1}}," + OPTIONS.substring(1));
        ListView groups = page.findViewById(R.id.lv_advance_fiter);
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("\u5386\u53f2\u7b5b\u9009", ((More) groups.getAdapter().getItem(0)).mDisplayName);
    }

    /** With history off, the options filling the page leave the history saved earlier as it was. */
    @Test
    public void savedHistoryStaysWhenHistoryIsOff() throws Exception {
        Tag automatic = new Tag();
        automatic.mFieldName = "gearbox";
        automatic.mValue = "2";
        LinkedList<Tag> history = new LinkedList<>();
        history.add(automatic);
        Bra.getInstance().putObject("history_save_key", history);
        open();

        optionsArrive();
        LinkedList<Tag> saved = Bra.getInstance().getObject("history_save_key", new TypeToken<LinkedList<Tag>>() {}.getType());
        assertEquals("2", saved.get(0).mValue);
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
        controller = Robolectric.buildActivity(FilterActivity.class, started).setup();
        FilterActivity page = controller.get();
        idle(100);
        return page;
    }

    /** The options answer, as the options request hands it to the option service. */
    private static void optionsArrive() {
        optionsArrive(OPTIONS);
    }

    private static void optionsArrive(String options) {
        ModelString<ListSelectOptionsModel> answer = new ModelString<>();
        answer.data = options;
        answer.object = new ListSelectOptionsModel();
        answer.object.manually(options.replace('\'', '"'));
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
