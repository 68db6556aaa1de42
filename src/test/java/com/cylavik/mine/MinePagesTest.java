package com.cylavik.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.openapi.BaseRequest;
import com.cylavik.framework.openapi.command.OpenAddCarCommand;
import com.cylavik.framework.openapi.command.OpenBrowseHistoryCommand;
import com.cylavik.framework.openapi.command.OpenFeedbackCommand;
import com.cylavik.framework.openapi.command.OpenSettingCommand;
import com.cylavik.mine.fragment.AddCarFragment;
import com.cylavik.mine.fragment.BrowseRecordFragment;
import com.cylavik.mine.fragment.SimilarCarListFragment;
import com.oblalor.android.network.model.owner.BrowseRecordModel;
import com.oblalor.android.openapi.command.OpenMyCouponCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older "mine" pages that built open-API commands and pages open, bound through the mine
 * module's data binding mapper.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the commands pass none
    }

    /**
     * openMyCoupon opens "/mine/coupon", whose coupon list can't load (no server), so its error view
     * replaces the content; openFeedBack opens "/mine/feedback", whose counter follows the text typed.
     */
    @Test
    public void couponAndFeedbackCommandsOpenTheirPages() throws Exception {
        com.oblalor.android.openapi.BaseCommand coupon = new OpenMyCouponCommand();
        coupon.setRequest(new com.oblalor.android.openapi.BaseRequest("cylavik://openapi/openMyCoupon"));
        coupon.execute(app);
        FragmentActivity couponPage = started(MyCouponActivity.class);
        assertEquals("我的优惠券", ((TextView) couponPage.findViewById(R.id.ftv_title_name)).getText().toString());
        assertTrue(couponPage.findViewById(R.id.error_layout).isShown());
        assertFalse(couponPage.findViewById(R.id.content_layout).isShown());

        com.cylavik.framework.openapi.BaseCommand feedback = new OpenFeedbackCommand();
        feedback.setRequest(new BaseRequest("cylavik://openapi/openFeedBack"));
        feedback.execute(app);
        FragmentActivity feedbackPage = started(FeedBackActivity.class);
        assertEquals("意见反馈", ((TextView) feedbackPage.findViewById(R.id.title_view)).getText().toString());
        TextView counter = feedbackPage.findViewById(R.id.tv_content);
        assertEquals("500", counter.getText().toString());
        ((EditText) feedbackPage.findViewById(R.id.et_feedback_content)).setText("车况很好");
        idle(200);
        assertEquals("496", counter.getText().toString());
    }

    /**
     * Text put into the feedback field far past the 500-character limit is cut back to its first
     * 500 characters, and the counter shows none left.
     */
    @Test
    public void feedbackTextPastTheLimitIsCutTo500() throws Exception {
        com.cylavik.framework.openapi.BaseCommand feedback = new OpenFeedbackCommand();
        feedback.setRequest(new BaseRequest("cylavik://openapi/openFeedBack"));
        feedback.execute(app);
        FragmentActivity feedbackPage = started(FeedBackActivity.class);
        EditText content = feedbackPage.findViewById(R.id.et_feedback_content);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 800; i++) {
            text.append((char) ('a' + i % 26));
        }
        content.setText(text);
        idle(200);
        assertEquals(text.substring(0, 500), content.getText().toString());
        assertEquals("0", ((TextView) feedbackPage.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * openBrowseHistory opens "/mine/browsehistory", which shows the records of
     * "/mine/browse/history/detail" (none browsed yet: the empty view, no edit action); an addCar
     * link run on that page adds the "/mine/addcar" form over it.
     */
    @Test
    public void browseHistoryOpensItsRecordsAndAddCarOpensOverThem() throws Exception {
        com.cylavik.framework.openapi.BaseCommand history = new OpenBrowseHistoryCommand();
        history.setRequest(new BaseRequest("cylavik://openapi/openBrowseHistory"));
        history.execute(app);
        FragmentActivity historyPage = started(BrowseRecordActivity.class);
        Fragment records = find(historyPage, BrowseRecordFragment.class);
        assertTrue(records.getView().findViewById(R.id.layout_no_recod).isShown());
        assertFalse(records.getView().findViewById(R.id.tv_action).isShown());

        com.cylavik.framework.openapi.BaseCommand addCar = new OpenAddCarCommand();
        addCar.setRequest(new BaseRequest("cylavik://openapi/addCar?source=h5"));
        addCar.execute(historyPage);
        idle(500);
        Fragment form = find(historyPage, AddCarFragment.class);
        assertEquals("h5", form.getArguments().getString("source"));
        assertTrue(form.getView().findViewById(R.id.et_road_haul).isShown());
    }

    /**
     * Of 21 browsed cars the first page asks for 20, and the server leaves one of them out (a
     * removed listing); loading more then asks for the 21st car only, so no car is listed twice.
     */
    @Test
    public void browseHistoryNextPageStartsAfterTheRecordsAlreadyAsked() throws Exception {
        BrowseService records = Common.getInstance().getService(BrowseService.class);
        BrowseRecordModel firstPage = new BrowseRecordModel();
        firstPage.list = new ArrayList<>();
        BrowseRecordModel nextPage = new BrowseRecordModel();
        nextPage.list = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            records.setCacheJson("30" + i);
            BrowseService.BrowseCarModel car = new BrowseService.BrowseCarModel();
            car.clueId = "30" + i;
            if (i != 10) {
                firstPage.list.add(car);
            }
            nextPage.list.add(car);
        }
        try {
            com.cylavik.framework.openapi.BaseCommand history = new OpenBrowseHistoryCommand();
            history.setRequest(new BaseRequest("cylavik://openapi/openBrowseHistory"));
            history.execute(app);
            FragmentActivity historyPage = started(BrowseRecordActivity.class);
            Fragment page = find(historyPage, BrowseRecordFragment.class);
            MutableLiveData<Object> answer = (MutableLiveData<Object>) field(field(page, "browseViewModel"), "recordLiveData");
            answer.setValue(Resource.success(new Model<>(firstPage)));
            // the footer's release runs the load-more listener; run here without a looper turn, as
            // laying out the car rows fails in this build (their binding maps 11 of the 13 tags)
            SmartRefreshLayout refresh = page.getView().findViewById(R.id.layout_refresh);
            ((OnLoadMoreListener) field(refresh, SmartRefreshLayout.class, "mLoadMoreListener")).onLoadMore(refresh);
            answer.setValue(Resource.success(new Model<>(nextPage)));
            List<String> listed = new ArrayList<>();
            for (BrowseService.BrowseCarModel car : (List<BrowseService.BrowseCarModel>) field(page, "browsedCars")) {
                listed.add(car.clueId);
            }
            assertEquals(20, listed.size());
            assertEquals(20, new HashSet<>(listed).size());
            assertFalse(listed.contains("3010"));
        } finally {
            records.setBrowseList(records.getBrowseList());
        }
    }

    /**
     * The similar-cars page shows "/mine/similar/cars" for the car it is given; the list can't load
     * (no server), so the no-data view shows under its title.
     */
    @Test
    public void similarCarsPageShowsTheSimilarList() throws Exception {
        Intent intent = new Intent(app, SimilarCarsActivity.class).putExtra("clueId", "123");
        FragmentActivity page = Robolectric.buildActivity(SimilarCarsActivity.class, intent).setup().get();
        idle(2000);
        Fragment list = find(page, SimilarCarListFragment.class);
        assertEquals("123", list.getArguments().getString("clueId"));
        assertEquals("找相似", ((TextView) list.getView().findViewById(R.id.title)).getText().toString());
        assertTrue(list.getView().findViewById(R.id.no_data_layout).isShown());
    }

    /**
     * openSetting opens "/mine/setting": the settings page titles itself, shows the app's version
     * and the cache size, hides the quit button from a guest, and its rows hand their taps to the
     * page (about us opens the about page).
     */
    @Test
    public void settingCommandOpensTheSettingsPage() throws Exception {
        com.cylavik.framework.openapi.BaseCommand setting = new OpenSettingCommand();
        setting.setRequest(new BaseRequest("cylavik://openapi/openSetting"));
        setting.execute(app);
        FragmentActivity page = started(SettingActivity.class);
        assertEquals("设置", ((TextView) page.findViewById(R.id.title_view)).getText().toString());
        assertEquals("12.1.5.6", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.tv_cache)).getText().toString().isEmpty());
        assertFalse(page.findViewById(R.id.btn_quit).isShown());

        page.findViewById(R.id.ll_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.tv_push_frequency).performClick();
        assertEquals(SelectMessageFreActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.tv_system_permission).performClick();
        assertEquals(SystemPermissionsListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private FragmentActivity started(Class<? extends FragmentActivity> screen) throws Exception {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        FragmentActivity page = Robolectric.buildActivity(screen, started).setup().get();
        idle(1000);
        return page;
    }

    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Object field(Object owner, String name) throws Exception {
        return field(owner, owner.getClass(), name);
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void idle(long millis) throws Exception {
        for (long end = System.nanoTime() + millis * 1_000_000L; System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
