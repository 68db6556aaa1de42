/*
 * Calls the fin_openAQVideo bridge action from a plain Robolectric activity acting as the calling
 * page, and records each callback response as a string. Both tests go through execute(). It sets
 * media volume to maximum, requires checkParams to accept the JSON, and requires execute to return
 * code 1. One test adds a Bluetooth A2DP output device and expects a single -1 answer and no
 * started activity. The other expects a permission request and checks where a question audio URL
 * is stored locally.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class ApiFinAQVideoActionTest {

    /**
     * Both fields are per instance, and JUnit creates a new instance for each test, so answers
     * starts empty every time.
     */
    private final Activity web = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> answers = new ArrayList<>();

    /** With Bluetooth audio connected the page gets one -1 answer and no recording flow (permission request) starts. */
    @Test
    public void bluetoothAudioStopsTheRecording() {
        // The shadowed AudioManager now reports exactly one output device, of Bluetooth A2DP type.
        shadowOf(web.getSystemService(AudioManager.class)).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()));
        execute();
        // Comparing the whole list's text also fails if a second answer arrives or if the code or
        // message differs.
        assertEquals("[Response{code=-1, msg='请不要佩戴耳机或外接蓝牙设备', data=null}]", answers.toString());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** A plain start asks for the permissions; the question audio files then resolve in the app's files folder. */
    @Test
    public void questionAudioResolvesInTheAppFiles() {
        execute();
        // Under Robolectric, a runtime permission request shows up as a started activity with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(web).getNextStartedActivity().getAction());
        // For example, the URL path "tts/q-1.mp3" is expected to map to "q_1.mp3" directly under
        // getFilesDir().
        assertEquals(new File(web.getFilesDir(), "q_1.mp3").getAbsolutePath(),
                AQVideoRecordManager.getInstance().getOutputFile("http://127.0.0.1:9/tts/q-1.mp3").getAbsolutePath());
    }

    /** Calls the bridge action as the web page does, at full media volume. */
    private void execute() {
        AudioManager audio = web.getSystemService(AudioManager.class);
        // The flags argument is 0, so no volume UI is shown; both tests start from the same
        // maximum volume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        ApiFinAQVideoAction action = new ApiFinAQVideoAction();
        action.setCallback(response -> answers.add(String.valueOf(response)));
        // The params use single quotes and unquoted keys, so the action's parser must be lenient
        // for this assertion to pass.
        assertTrue(action.checkParams("{token:'t',host:'http://127.0.0.1:9',apply_id:'A1',base_url:'http://127.0.0.1:9',"
                + "stt_base_url:'http://127.0.0.1:9'}"));
        // Code 1 is only the immediate result of execute; the Bluetooth refusal arrives separately
        // through the callback.
        assertEquals(1, action.execute(web, null, "fin_openAQVideo", null, null, null).code);
    }
}
