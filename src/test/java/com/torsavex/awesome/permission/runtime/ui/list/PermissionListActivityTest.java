package com.torsavex.awesome.permission.runtime.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionGroupItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionItem;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionListModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionListActivityTest {

    /** With no server the list request fails: default title, error state in place of list and loading. */
    @Test
    public void failedRequestShowsTheErrorState() throws InterruptedException {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.permissionTitleTV);
        View error = activity.findViewById(R.id.permissionAcErrorLayout);
        View loading = activity.findViewById(R.id.permissionAcLoadingLayout);
        // The failure arrives on the request's thread, which shows the error, then hides the rest.
        for (int i = 0; i < 600 && (loading.getVisibility() != View.GONE || title.length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.permission_page_list), title.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.permissionAcList).getVisibility());
        activity.findViewById(R.id.permissionTitleBackIV).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Rows: the header, and of the groups notification (its state follows the notification
     * setting) but not calendar (not in the manifest), a group without code or an unknown template.
     */
    @Test
    public void rowsKeepHeaderAndNotificationWithItsState() {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        String json = "{segments:[{template:1,data:{header:{code:'h',content:'Why'}}},{template:9,data:{}},"
                + "{template:2,data:{list:[{code:'calendar'},{title:'x'},{code:'notification'}]}}]}";
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        for (boolean enabled : new boolean[] {false, true}) {
            shadowOf(notifications).setNotificationsEnabled(enabled);
            List<PermissionItem> rows = activity.translate(JSON.parseObject(json, PermissionListModel.class));
            assertEquals(2, rows.size());
            assertEquals("Why", rows.get(0).data);
            assertEquals("notification", rows.get(1).tag);
            assertEquals(enabled, ((PermissionGroupItem) rows.get(1).data).status);
        }
    }
}
