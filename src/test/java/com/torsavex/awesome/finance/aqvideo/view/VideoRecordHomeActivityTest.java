/*
 * Drives the openAQVideo bridge action from a plain activity that stands in for the web page,
 * following it through the volume check, the runtime permission request and the recording home
 * screen. Each test sets the media volume and calls the action through openAQVideo, which collects
 * every answer sent back into answers. Permission results are fed by hand to the fragment the
 * action leaves in the caller under a fixed tag. Started activities are read from the caller's
 * shadow in the order they were started.
 */
package com.torsavex.awesome.finance.aqvideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsavex.awesome.finance.aqvideo.AQVideoRecordAction;
import com.torsavex.awesome.finance.aqvideo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordHomeActivityTest {

    /**
     * The result arrays in the tests line up with this list index by index, so the second entry,
     * CAMERA, matches the second result.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    /**
     * JUnit makes a new instance for each test method, so each test gets its own caller activity
     * and an empty answer list.
     */
    private final Activity web = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> answers = new ArrayList<>();

    /** H5 "openAQVideo" refuses a volume under 80%, then asks the permissions and names a denied one; no screen opens. */
    @Test
    public void openAQVideoChecksVolumeThenPermissions() {
        openAQVideo(0);
        // At volume 0 the first answer is the volume error, shown here inside the list's brackets.
        assertEquals("[{\"code\":-1,\"message\":\"当前的音量过小, 请将音量调整到80%以上\"}]", answers.toString());
        openAQVideo(1);
        // At full volume the action goes on to the permission request, which Robolectric records
        // as a started activity with the request-permissions action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(web).getNextStartedActivity().getAction());
        web.getFragmentManager().findFragmentByTag("ActivityResultPermissionUtilsResult")
                .onRequestPermissionsResult(101, ASKED, new int[] {0, -1, 0, 0});
        // The second answer names the denied permission with code -1.
        assertEquals("{\"code\":-1,\"message\":\"android.permission.CAMERA permission denied\"}", answers.get(1));
        // No further activity was started after the denial.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** A permission request the system cut short (no permissions, no results) opens no screen. */
    @Test
    public void interruptedPermissionRequestOpensNothing() {
        openAQVideo(1);
        // Drains the permission-request intent so that the next read shows only what follows the
        // result.
        shadowOf(web).getNextStartedActivity();
        web.getFragmentManager().findFragmentByTag("ActivityResultPermissionUtilsResult")
                .onRequestPermissionsResult(101, new String[0], new int[0]);
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /**
     * With all four permissions granted, the upload service starts and the screen opens; it loads its questions, with
     * none the record button only says so; back asks first, and "确认" closes it.
     */
    @Test
    public void recordButtonNeedsQuestionsAndBackAsksFirst() {
        openAQVideo(1);
        // Drains the permission-request intent, as in the other tests.
        shadowOf(web).getNextStartedActivity();
        web.getFragmentManager().findFragmentByTag("ActivityResultPermissionUtilsResult")
                .onRequestPermissionsResult(101, ASKED, new int[] {0, 0, 0, 0});
        // With all four permissions granted, the next started activity must be the recording home
        // screen.
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(VideoRecordHomeActivity.class.getName(), started.getComponent().getClassName());
        // Building the page from the captured intent gives it the extras the action put on that
        // intent.
        VideoRecordHomeActivity page = Robolectric.buildActivity(VideoRecordHomeActivity.class, started).setup().get();
        // Right after setup, the latest dialog is the progress dialog shown while the questions
        // load.
        assertEquals("正在拉取题库...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // No questions have arrived at this point, so the change-question button only shows a
        // toast.
        page.findViewById(R.id.question_change).performClick();
        assertEquals("当前没有可用的题目", ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        // The confirmation is a DialogFragment added through a fragment transaction. Idling the
        // main looper lets that transaction run before the fragment is looked up by the confirm
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("confirm")).getDialog();
        assertEquals("退出后此次录制将失败", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        TextView ok = ask.findViewById(R.id.ok);
        assertEquals("确认", ok.getText().toString());
        // Confirming must finish the page.
        ok.performClick();
        assertTrue(page.isFinishing());
    }

    /** Calls the bridge action as the web page does, at none (0) or all (1) of the media volume. */
    private void openAQVideo(int volume) {
        // The volume is either 0 or the stream maximum, so 1 means full volume and nothing in
        // between is used.
        AudioManager audio = web.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        AQVideoRecordAction action = new AQVideoRecordAction();
        // The parameters use single quotes and unquoted keys, and checkParams must accept them
        // before asyncExecute runs. Both host fields point at the local machine.
        assertTrue(action.checkParams("{token:'t',host:'http://127.0.0.1:9',apply_id:'A1',base_url:'http://127.0.0.1:9'}"));
        // Each answer is stored through String.valueOf, so a null answer is stored as the text
        // null.
        action.asyncExecute(web, data -> answers.add(String.valueOf(data)));
    }
}
