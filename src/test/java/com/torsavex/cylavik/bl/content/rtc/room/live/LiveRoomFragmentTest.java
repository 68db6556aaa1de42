package com.torsavex.cylavik.bl.content.rtc.room.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.RtcEndFragment;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomFragmentTest {

    /**
     * When the pager jumps to the room page, the live room ("/rtc/room/live") is bound inside that page and its
     * placeholder hides; the room's close reports the exit and, that failing, leaves.
     */
    @Test
    public void liveRoomIsBoundInItsPageAndItsCloseLeaves() throws Exception {
        RtcActivity activity = open(1);
        ViewGroup pager = activity.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> child(room(activity), LiveRoomFragment.class) != null && placeholder(pager, View.GONE) != null));
        View live = child(room(activity), LiveRoomFragment.class).getView();
        assertTrue(((View) placeholder(pager, View.GONE).getParent()).findViewById(R.id.fl_fragment) == live.getParent());
        live.findViewById(R.id.iv_exit).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }

    /**
     * A room handed over as ended (status 5) is left at once and shows the end page ("/rtc/room/end"), back held;
     * its close shows when the feedback questions fail to load, and closing (exit info failing) leaves the page.
     */
    @Test
    public void endedRoomShowsTheEndPageWhoseCloseLeaves() throws Exception {
        RtcActivity activity = open(5);
        assertTrue(waitFor(() -> end(activity) != null
                && end(activity).getView().findViewById(R.id.iv_close).getVisibility() == View.VISIBLE));
        assertTrue(((View) end(activity).getView().getParent()).isShown() && end(activity).onBackPressed());
        end(activity).getView().findViewById(R.id.iv_close).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }

    private static RtcActivity open(int status) {
        RequestLookBean bean = new RequestLookBean();
        bean.roomId = "r1";
        bean.status = status;
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/rtc/room").withSerializable("key_module_id", bean)
                .withInt("live_watch_page_type", 1).withString("key_store_id", "s1").navigation(app);
        return Robolectric.buildActivity(RtcActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static Fragment room(RtcActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static RtcEndFragment end(RtcActivity activity) {
        return child(child(room(activity), LiveRoomFragment.class), RtcEndFragment.class);
    }

    private static <T> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent == null ? java.util.List.<Fragment>of() : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static View placeholder(ViewGroup pager, int visibility) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View placeholder = pager.getChildAt(i).findViewById(R.id.rl_placeholder);
            if (placeholder.getVisibility() == visibility) {
                return placeholder;
            }
        }
        return null;
    }

    /** Runs the main looper (requests fail on their own threads) until the condition holds, for up to 10 s. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
