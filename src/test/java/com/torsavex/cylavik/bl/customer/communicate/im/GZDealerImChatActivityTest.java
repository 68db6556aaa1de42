/*
 * Launches the app's main screen, taps the privacy confirm button if it is shown, and waits until
 * the IM SDK's PreferenceManager has a static mContext, which the test treats as the SDK being
 * started. It then destroys the main screen and points ARouter's static mContext at the
 * application. After that, each chat is opened through ImAccountManager, and its recorded start
 * intent is turned into a GZDealerImChatActivity. The test checks the title, the input hint and
 * the phone icon for two business types.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.app.home.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GZDealerImChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * After the privacy agreement starts the IM SDK, the IM router's chat opens with its name and the
     * hint of its business type (2: agent, 15: inspector); only a chat with a dealer id has the phone button.
     */
    @Test
    public void chatShowsNameHintAndPhoneForADealer() throws Exception {
        // The package's launch intent, so the main screen starts as it would from the launcher.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        View agree = main.get().findViewById(com.oblalor.android.haoche_c.R.id.btn_confirm);
        if (agree != null) { // absent once an earlier test in this JVM agreed
            agree.performClick();
        }
        Field prefs = Class.forName("com.cylavik.im.model.local.sharedpreferences.PreferenceManager").getDeclaredField("mContext");
        prefs.setAccessible(true);
        // Waits at most 20 s of real time (20,000,000,000 ns), advancing the looper 500 ms per
        // round until the static field is set. If it never gets set, the loop just ends and the
        // test goes on.
        for (long end = System.nanoTime() + 20_000_000_000L; prefs.get(null) == null && System.nanoTime() < end; ) {
            idle();
        }
        // Drives the main screen through pause, stop and destroy before any chat is opened.
        main.pause().stop().destroy();
        idle();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // the router service navigates without a context

        // The data carries a dealer_id, the case in which the phone icon is shown.
        GZDealerImChatActivity chat = open("2", "{\"dealer_id\":\"9\"}");
        assertEquals("Dealer Wang", ((TextView) chat.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals("有问题请咨询小呱", hint(chat));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_right).getVisibility());

        // Type 15 with only a clue_id and no dealer_id: the phone icon must be hidden.
        chat = open("15", "{\"clue_id\":\"77\"}");
        assertEquals("有问题请咨询检测师", hint(chat));
        assertEquals(View.GONE, chat.findViewById(R.id.iv_right).getVisibility());
    }

    private GZDealerImChatActivity open(String businessType, String data) {
        // Empties the recorded start queue, so the next getNextStartedActivity returns the chat's
        // intent. The loop body is empty because the call itself removes each entry.
        while (shadowOf(app).getNextStartedActivity() != null) { } // drops the launcher's starts
        // The second argument becomes the chat title, as the title check after the first open
        // shows.
        ImAccountManager.getInstance().openChatWithParams("123456", "Dealer Wang", data, "detail", "",
                businessType, "", "", null, "0", "", 0);
        GZDealerImChatActivity chat = Robolectric.buildActivity(GZDealerImChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return chat;
    }

    private static String hint(GZDealerImChatActivity chat) {
        // Finds the input by position: the third child of chat_panel, then that row's first child.
        // Any change to the order of the layout's children breaks this lookup.
        ViewGroup inputRow = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.chat_panel)).getChildAt(2);
        return ((TextView) inputRow.getChildAt(0)).getHint().toString();
    }

    private static void idle() {
        // Each call advances the main looper's clock 500 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
