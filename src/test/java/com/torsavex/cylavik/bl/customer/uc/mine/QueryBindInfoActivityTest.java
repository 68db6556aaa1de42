/*
 * Follows the path a signed-in user takes: settings menu, then the permissions list it starts,
 * then the bind-info page opened from that list. Sign-in is set up through UserService and
 * UserCenter. Each router start is picked up by next, which polls the shadow application's start
 * queue while idling the main looper. The RecyclerViews get a fixed measure and layout by hand,
 * because Robolectric lays out no rows otherwise. On the bind-info page, the test waits until the
 * loading dialog closes after the WeChat binding query fails, then checks that the nickname is
 * empty.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;
import com.torsavex.awesome.permission.runtime.ui.list.PermissionAdapter;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionCommonItem;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.privacy.SystemPermissionsListActivity;
import com.torsavex.cylavik.app.shell.set.SettingActivity;
import com.torsavex.cylavik.bls.api.UserService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QueryBindInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A signed-in user's permissions list (settings, "系统权限与账号安全") has the "账号绑定信息" row; its
     * "查看" opens the bind-info page (/login/query_bind_info), whose WeChat binding query goes
     * through the user center's network layer and fails here: its progress closes and the binding
     * stays unshown.
     */
    @Test
    public void bindInfoRowOfThePermissionsListOpensTheBindInfoPage() throws Exception {
        // Stores the phone number and token that mark the user as signed in.
        Common.getService(UserService.class).saveUserCredentials("13800138000", "token-1");
        UserCenter.UserInfo user = new UserCenter.UserInfo();
        user.userId = "u1";
        user.token = "token-1";
        // Gives UserCenter the same token, so the user center's network layer sends it as a
        // signed-in user.
        UserCenter.getInstance().updateUserInfo(user);
        SystemPermissionsListActivity list = openPermissionsList();
        PermissionAdapter rows = (PermissionAdapter) ((RecyclerView) list.findViewById(com.torsavex.awesome.permission.R.id.permissionAcList)).getAdapter();
        int bindRow = -1;
        // Looks at every row, so if two rows have the title the last one wins.
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItemData(i) instanceof PermissionCommonItem && "账号绑定信息".equals(((PermissionCommonItem) rows.getItemData(i)).title)) {
                bindRow = i;
            }
        }
        // bindRow stays -1 when no row has the title.
        assertTrue(bindRow >= 0);
        Thread.sleep(510); // the adapter drops taps under 500 ms apart
        RecyclerView listView = list.findViewById(com.torsavex.awesome.permission.R.id.permissionAcList);
        // Without layout, findViewHolderForAdapterPosition returns null for the row.
        layout(listView);
        // The row's status text is the button the user taps.
        listView.findViewHolderForAdapterPosition(bindRow).itemView.findViewById(com.torsavex.awesome.permission.R.id.permissionCommonStatusTV).performClick();
        Intent next = next();
        assertEquals(QueryBindInfoActivity.class.getName(), next.getComponent().getClassName());

        // Building the page sends the binding query at once, so its loading dialog is up when the
        // next line checks.
        QueryBindInfoActivity page = Robolectric.buildActivity(QueryBindInfoActivity.class, next).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog); // the query went out
        // Up to 300 rounds with a 50 ms sleep each, about 15 s, idling so the failed answer can
        // close the dialog.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Empty text: the failed query never filled in the WeChat nickname.
        assertEquals("", ((TextView) page.findViewById(com.torsavex.cylavik.bl.customer.uc.R.id.nickname_wx)).getText().toString());
    }

    private static void layout(RecyclerView list) {
        // An exact 1000 by 9000 px measure is tall enough to bind every row of these lists at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 9000);
    }

    /** The activity the router starts, which it may start off the main thread. */
    private Intent next() throws InterruptedException {
        Intent next = null;
        // Up to 100 rounds of about 50 ms. It returns null if the router started nothing in that
        // time.
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the built-in settings menu, taps its "系统权限与账号安全" row and opens the list it starts. */
    private SystemPermissionsListActivity openPermissionsList() throws Exception {
        SharePreferenceManager.getInstance(app).putString("sp_key_setting_model", ""); // none saved: the built-in menu
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the menu row navigates through it
        // Under Robolectric this only records the start intent; the next line builds the settings
        // page from it.
        ARouter.getInstance().build("/shell/setting").navigation(app);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView menu = settings.findViewById(com.torsavex.cylavik.app.shell.R.id.recycler_view);
        View row = null;
        // The menu may fill in later, so each round idles, lays out again and scans the bound rows
        // for the title. If no row is found within 300 rounds, row stays null and the tap below
        // throws.
        for (int n = 0; n < 300 && row == null; n++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(menu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView t = menu.getChildAt(i).findViewById(com.torsavex.cylavik.app.shell.R.id.tv_title);
                if (t != null && "系统权限与账号安全".contentEquals(t.getText())) row = menu.getChildAt(i);
            }
        }
        // The click goes to the row's ll_content view, not to its title text.
        row.findViewById(com.torsavex.cylavik.app.shell.R.id.ll_content).performClick();
        Intent next = next();
        assertEquals(SystemPermissionsListActivity.class.getName(), next.getComponent().getClassName());
        SystemPermissionsListActivity page = Robolectric.buildActivity(SystemPermissionsListActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(com.torsavex.awesome.permission.R.id.permissionAcList);
        // Waits at most about 15 s, until the list has at least 6 items; the adapter may fill in
        // after setup returns.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 6; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }
}
