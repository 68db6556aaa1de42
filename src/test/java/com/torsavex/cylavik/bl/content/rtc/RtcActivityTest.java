package com.torsavex.cylavik.bl.content.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomContainerFragment;
import com.torsavex.cylavik.bl.content.rtc.room.check.CheckRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtcActivityTest {

    /**
     * "/rtc/room" with a room bean opens the live room pager ("/rtc/room/vp"); before the room
     * connects its page shows the placeholder with a close button, and closing leaves the page.
     */
    @Test
    public void liveRoomShowsPlaceholderAndCloses() {
        RtcActivity activity = open(0);
        Fragment room = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(room instanceof RtcRoomContainerFragment);
        View page = room.getView().findViewById(R.id.view_pager);
        View placeholder = page.findViewById(R.id.rl_placeholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        placeholder.findViewById(R.id.iv_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A room bean with gzUIType 1 opens the inspection room ("/rtc/room/check") instead. */
    @Test
    public void inspectionRoomTypeOpensTheCheckRoom() {
        RtcActivity activity = open(1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof CheckRoomFragment);
    }

    /**
     * A new intent with extras but no room bean, while the room is shown, keeps the live room
     * (room type 0) instead of crashing.
     */
    @Test
    public void newIntentWithoutRoomBeanKeepsTheRoom() {
        RtcActivity activity = open(0);
        Intent next = new Intent(activity, RtcActivity.class).putExtra("key_store_id", "s2");
        activity.onNewIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof RtcRoomContainerFragment);
    }

    private static RtcActivity open(int uiType) {
        RequestLookBean bean = new RequestLookBean();
        bean.roomId = "r1";
        bean.gzUIType = uiType;
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/rtc/room").withSerializable("key_module_id", bean)
                .withInt("live_watch_page_type", 1).withString("key_store_id", "s1").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RtcActivity.class.getName(), started.getComponent().getClassName());
        RtcActivity activity = Robolectric.buildActivity(RtcActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
