package com.torsavex.cylavik.app.home.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.cylavik.h5.Html5NewContainerFragment;
import com.oblalor.android.haoche_c.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.bls.api.PrivacyService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BasicServiceHtmlFragmentTest {
    private MainActivity main;

    /**
     * Launches the app unagreed: the privacy view with its 不同意 button. Waits 510 ms, as the
     * view drops a tap under 500 ms after the last one (an earlier test's).
     */
    @Before
    public void launchUnagreed() throws Exception {
        Common.getService(PrivacyService.class).setPrivacyAgreed(false);
        Application app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(510);
    }

    /**
     * 不同意 asks again (the refuse tip, 去查看 / 仍不同意); 仍不同意 swaps the privacy view for the
     * basic-service page: its web page is the compliance URL; its back shows the privacy view again.
     */
    @Test
    public void refusingTwiceOpensTheBasicServicePage() {
        main.findViewById(R.id.btn_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.privacy_refuse_tip), text(ask, R.id.message));
        assertEquals("去查看", text(ask, R.id.right_btn));
        assertEquals("仍不同意", text(ask, R.id.left_btn));
        ask.findViewById(R.id.left_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, main.findViewById(R.id.per_guide_view).getVisibility());
        assertTrue(main.findViewById(R.id.layout_basic).isShown());
        Fragment basic = main.getSupportFragmentManager().findFragmentById(R.id.sub_container)
                .getChildFragmentManager().findFragmentById(R.id.layout_basic);
        assertTrue(basic instanceof BasicServiceHtmlFragment);
        Fragment web = basic.getChildFragmentManager().findFragmentById(R.id.basic_ll);
        assertTrue(web instanceof Html5NewContainerFragment);
        assertEquals("https://web.example/compliance?hideTitlebar=1&closePageLoad=1", web.getArguments().getString("url"));

        main.findViewById(R.id.ll_title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.per_guide_view).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.layout_basic).getVisibility());
    }

    /** 去查看 keeps the privacy view; once the basic page was loaded, 不同意 goes back to it without asking. */
    @Test
    public void lookingKeepsThePrivacyViewAndALaterRefusalSkipsTheQuestion() throws Exception {
        main.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        assertTrue(main.findViewById(R.id.per_guide_view).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.layout_basic).getVisibility());

        tapCancelAfterTheGuard();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        tapCancelAfterTheGuard();
        assertTrue(asked == ShadowDialog.getLatestDialog() && !asked.isShowing());
        assertTrue(main.findViewById(R.id.layout_basic).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.per_guide_view).getVisibility());
    }

    /** The privacy view drops a tap under 500 ms (wall clock) after the last one, so each tap waits that out. */
    private void tapCancelAfterTheGuard() throws InterruptedException {
        Thread.sleep(510);
        main.findViewById(R.id.btn_cancel).performClick();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
