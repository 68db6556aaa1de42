/*
 * Checks the system-permissions list page for a guest with no network. open() reaches the page the
 * way a user would, through the settings menu row, then waits for its rows and error text.
 * adapter() and tap() read and click rows of the page's RecyclerView. The tests check the row set,
 * the contacts detail page built from the started intent, where each switch is saved
 * (GlobalService or shared preferences), and that the page stays registered on the default
 * EventBus only while alive. Polling loops with Thread.sleep wait for work that finishes off the
 * main looper.
 */
package com.torsavex.cylavik.app.shell.privacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.runtime.ui.detail.PermissionDetailActivity;
import com.torsavex.awesome.permission.runtime.ui.list.PermissionAdapter;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.set.SettingActivity;
import com.torsavex.cylavik.bls.api.GlobalService;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemPermissionsListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The switch assertions below read and write this preferences store by key.
     */
    private final SharePreferenceManager prefs = SharePreferenceManager.getInstance(app);

    /** A guest, offline: the list request's error shows with its message; the rows are the four switches, no bind-info or "注销" row. */
    @Test
    public void guestGetsTheFourSwitchRowsOnly() throws Exception {
        SystemPermissionsListActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.permissionAcErrorLayout).getVisibility());
        // The error text is only checked to be non-empty, since its wording comes from the failed
        // request.
        assertTrue(((TextView) page.findViewById(R.id.tv_no_data_one)).length() > 0);
        assertEquals(page.getString(R.string.permission_page_list), ((TextView) page.findViewById(R.id.permissionTitleTV)).getText().toString());
        PermissionAdapter rows = adapter(page);
        assertEquals(4, rows.getItemCount()); // no "账号绑定信息", no "注销示例应用账号" for a guest
        String[] titles = {"允许示例应用访问通讯录权限", "允许示例应用个性化推荐车源", "允许示例应用访问剪切板", "允许示例应用共享个人信息"};
        // Order matters: row i must carry titles[i], so reordered switches fail this loop.
        for (int i = 0; i < 4; i++) assertEquals(titles[i], ((PermissionSwitchItem) rows.getItemData(i)).title);
    }

    /** The contacts row's "detail" shows the page's own text at once, without a request; other rows hand no text over. */
    @Test
    public void contactsDetailShowsThePagesOwnText() throws Exception {
        SystemPermissionsListActivity page = open();
        // Position 1 is the recommend row. getNextStartedActivity consumes its intent, so the next
        // call sees the contacts intent.
        tap(page, 1, R.id.permissionSwitchEnterDetailTv);
        assertNull(shadowOf(app).getNextStartedActivity().getSerializableExtra(PermissionDetailActivity.KEY_PERMISSION_DETAIL));
        tap(page, 0, R.id.permissionSwitchEnterDetailTv);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("read_contacts", next.getStringExtra(PermissionDetailActivity.KEY_PERMISSION_CODE));
        // The detail activity is built from the captured intent, so its title and purpose text
        // come from that intent's extras, and its loading view stays GONE.
        PermissionDetailActivity detail = Robolectric.buildActivity(PermissionDetailActivity.class, next).setup().get();
        assertEquals("允许示例应用访问通讯录权限", ((TextView) detail.findViewById(R.id.detailAcTitleTv)).getText().toString());
        assertEquals("我们访问您的通讯录是为了您使用示例公司金融分期服务时快捷填写联系人信息",
                ((TextView) detail.findViewById(R.id.detailAcPurposeContentTv)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.permissionDetailAcContainer).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.permissionDetailAcLoading).getVisibility());
    }

    /** Contacts and share switches are saved at once; the recommend switch only once the server takes it (offline: kept, error hint). */
    @Test
    public void switchesAreSavedRecommendOnlyOnceTheServerTakesIt() throws Exception {
        SystemPermissionsListActivity page = open();
        PermissionSwitchItem contacts = (PermissionSwitchItem) adapter(page).getItemData(0);
        PermissionSwitchItem share = (PermissionSwitchItem) adapter(page).getItemData(3);
        // The assertions compare against these starting values, so they check a flip rather than a
        // fixed value.
        boolean contactsWas = contacts.selected, shareWas = share.selected;
        tap(page, 0, R.id.permissionSwitchStatusIv);
        tap(page, 3, R.id.permissionSwitchStatusIv);
        assertEquals(!contactsWas, Common.getService(GlobalService.class).isDebugEnabled()); // "sp_key_user_open_contacts"
        assertEquals(!shareWas, prefs.getBooleanWithDefault("sp_key_user_open_push", true));
        // Reads with the same default of true as the final assertion, so an unset key compares
        // equal both times.
        boolean recommendWas = prefs.getBooleanWithDefault("sp_key_open_user_recommended", true);
        tap(page, 1, R.id.permissionSwitchStatusIv);
        // Polls up to 200 rounds of 50 ms (about 10 s) for the offline error toast, idling the
        // main looper each round so the posted result is delivered.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv);
        assertEquals(page.getString(com.torsavex.cylavik.app.shell.R.string.net_error_check_net), hint.getText().toString());
        // Unchanged because the server call failed.
        assertEquals(recommendWas, prefs.getBooleanWithDefault("sp_key_open_user_recommended", true));
    }

    /** The page hears login events while it is open, and leaves the event bus when it closes. */
    @Test
    public void closingLeavesTheEventBus() {
        ActivityController<SystemPermissionsListActivity> page = Robolectric.buildActivity(SystemPermissionsListActivity.class).setup();
        // setup() takes the page through create, start and resume, by which point it must be
        // registered.
        assertTrue(EventBus.getDefault().isRegistered(page.get()));
        // Walks the remaining lifecycle down to destroy.
        page.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page.get()));
    }

    private static PermissionAdapter adapter(SystemPermissionsListActivity page) {
        return (PermissionAdapter) ((RecyclerView) page.findViewById(R.id.permissionAcList)).getAdapter();
    }

    /** Lays the list out and taps the row's child view; waits 510 ms first, as the adapter drops taps under 500 ms apart. */
    private static void tap(SystemPermissionsListActivity page, int position, int viewId) throws Exception {
        Thread.sleep(510);
        RecyclerView list = page.findViewById(R.id.permissionAcList);
        // Measuring and laying out at an explicit 1000 by 9000 px gives the list room to bind
        // every row, so findViewHolderForAdapterPosition also finds a holder for position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 9000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the built-in settings menu, taps its "/set/security" row, opens the page it starts and waits for its rows. */
    private SystemPermissionsListActivity open() throws Exception {
        prefs.putString("sp_key_setting_model", ""); // none saved: the built-in menu
        // The field is static, hence the null target in set.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the menu row navigates through it
        ARouter.getInstance().build("/shell/setting").navigation(app);
        // Turns the intent that ARouter started into a real SettingActivity.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView menu = settings.findViewById(com.torsavex.cylavik.app.shell.R.id.recycler_view);
        View row = null;
        // Polls up to 300 rounds of 50 ms (about 15 s) for the menu row titled 系统权限与账号安全, laying
        // the menu out again each round in case its items arrive later. If the row never shows,
        // row stays null and the click below throws a NullPointerException.
        for (int n = 0; n < 300 && row == null; n++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1000, 9000);
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView t = menu.getChildAt(i).findViewById(com.torsavex.cylavik.app.shell.R.id.tv_title);
                // contentEquals compares the CharSequence as it is. A later match overwrites an
                // earlier one.
                if (t != null && "系统权限与账号安全".contentEquals(t.getText())) row = menu.getChildAt(i);
            }
        }
        // The click goes to ll_content inside the row, not to the row view itself.
        row.findViewById(com.torsavex.cylavik.app.shell.R.id.ll_content).performClick();
        Intent next = null;
        // Waits up to 100 rounds of 50 ms for the activity the row starts.
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // Confirms that the menu row leads to this page before building it.
        assertEquals(SystemPermissionsListActivity.class.getName(), next.getComponent().getClassName());
        SystemPermissionsListActivity page = Robolectric.buildActivity(SystemPermissionsListActivity.class, next).setup().get();
        View error = page.findViewById(R.id.permissionAcErrorLayout);
        // Waits up to 300 rounds until the rows are bound and the error text is filled, so every
        // test starts after the list request has failed.
        for (int i = 0; i < 300 && (adapter(page).getItemCount() == 0 || ((TextView) error.findViewById(R.id.tv_no_data_one)).length() == 0); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }
}
