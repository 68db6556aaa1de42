/*
 * Opens the developer device info page through the router and checks the rows it lists and its
 * title bar. The route's intent is read back from the shadow Application and built into a live
 * activity. The list is then measured and laid out by hand so the RecyclerView binds its rows, and
 * each row's name label is read from top to bottom.
 */
package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.cylavik.tools.developer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    /**
     * "/debug/deviceInfoPage" opens the device info page under its title, listing its device, user,
     * channel, push and network facts as named rows in its order; the title bar's back closes it.
     */
    @Test
    public void pageListsTheDeviceFactsInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/debug/deviceInfoPage").navigation(app);
        // Navigating with the Application records the started intent on its shadow, so it can be
        // read back here without polling.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), started.getComponent().getClassName());
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Views are measured and laid out by hand, and the height is made tall enough that every
        // row is bound, since the RecyclerView only creates children for rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // Twenty names are compared as one ordered list, so a row that is added, dropped or moved
        // fails the test.
        assertEquals(Arrays.asList("deviceId", "did", "deviceIdSource", "dpi", "screenWH", "osv", "model", "platform",
                "userId", "newUserId", "phone", "token", "phoneEncrypt", "ca_s", "ca_n", "oaid", "push_factory",
                "pipeline", "isPublish", "ipv6"), names);

        assertEquals("设备信息", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        activity.findViewById(R.id.btn_title_back).performClick();
        // isFinishing turns true as soon as finish() is called, so the back button is checked
        // without running the rest of the lifecycle.
        assertTrue(activity.isFinishing());
    }
}
