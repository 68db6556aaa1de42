package com.torsavex.awesome.permission.runtime.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.permission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionDetailActivityTest {

    /**
     * Opened as a row's detail link opens it (with the row's code), the page's request fails with no
     * server: default title, error state with its message instead of texts and loading; back closes.
     */
    @Test
    public void failedDetailRequestShowsTheErrorStateAndBackCloses() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionDetailActivity.class)
                .putExtra(PermissionDetailActivity.KEY_PERMISSION_CODE, "notification");
        PermissionDetailActivity activity =
                Robolectric.buildActivity(PermissionDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.permissionTitleTV);
        View error = activity.findViewById(R.id.permissionDetailAcError);
        View loading = activity.findViewById(R.id.permissionDetailAcLoading);
        TextView message = error.findViewById(R.id.tv_no_data_one);
        // The failure arrives on the request's thread, which shows the error, then hides the rest.
        for (int i = 0; i < 600 && (loading.getVisibility() != View.GONE || title.length() == 0 || message.length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.permission_page_detail), title.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(message.length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.permissionDetailAcContainer).getVisibility());
        activity.findViewById(R.id.permissionTitleBackIV).performClick();
        assertTrue(activity.isFinishing());
    }
}
