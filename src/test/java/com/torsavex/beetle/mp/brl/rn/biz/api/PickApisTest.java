/*
 * Exercises pickImage and pickVideo on the React native API module, playing back by hand the
 * results of the pages the pickers start. Each test makes a resumed FragmentActivity with media,
 * camera and audio rights granted, calls the module, idles the main looper, and reads the
 * started-for-result intent from the activity shadow. Results go back through the launcher
 * fragment found by tag, which is what started the page, except the system camera result, which
 * goes through the activity shadow. The JS answer lands in a one-slot ReadableMap array. Upload
 * flows finish off the main thread, so those checks poll the looper until the slot fills.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.camera.Camera2RecordActivity;
import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.awesome.grn.core.grnpackage.CHDReactPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Swaps Arguments' native-backed map factories for the Java ones below, for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickApisTest.JavaMaps.class)
public class PickApisTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** JS answers are built as Java maps here: the native maps need React Native's native library. */
    @Implements(Arguments.class)
    public static class JavaMaps {
        /**
         * JavaOnlyMap is writable without React Native's native library, so answers can be built
         * and read back in a JVM test.
         */
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        /**
         * Lists become arrays the same way, through JavaOnlyArray.from.
         */
        @Implementation
        protected static WritableArray fromList(List list) {
            return JavaOnlyArray.from(list);
        }
    }

    /**
     * JS's pickImage from the album opens the system picker for images (several, as count asks);
     * the picked image comes back to JS as base64 in "identify", taken with no front camera.
     */
    @Test
    public void pickImageAnswersThePickedImageAsBase64() throws Exception {
        FragmentActivity page = rnPage();
        ReadableMap[] answer = new ReadableMap[1];
        // count is a double, as JS numbers arrive; autoUpload false makes the answer carry the
        // picked image itself, so files stays empty.
        module(page).callNativeAPI("pickImage", JavaOnlyMap.of("sourceType", Arrays.asList("album"), "count", 2.0, "autoUpload", false),
                args -> answer[0] = (ReadableMap) args[0]);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // Asking for a count of 2 makes the picker allow multiple selection.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // A real 4x4 PNG, so decoding and base64 encoding of the picked image work on valid bytes.
        File image = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One URI through setData, so identify holds exactly one entry.
        answer(page, picker, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(answer[0]);
        assertEquals(0, answer[0].getInt("code"));
        ReadableMap data = answer[0].getMap("data");
        assertEquals(1, data.getArray("identify").size());
        assertTrue(data.getArray("identify").getString(0).length() > 0);
        assertEquals(0, data.getArray("files").size());
        // cameraFacing 0 is asserted for an album pick, where no camera was used.
        assertEquals(0, data.getInt("cameraFacing"));
    }

    /** JS's pickImage from the system camera, cancelled without a photo, hears the cancel (-1000). */
    @Test
    public void pickImageFromTheSystemCameraAnswersACancel() {
        FragmentActivity page = rnPage();
        // A resolvable handler for ACTION_IMAGE_CAPTURE, so the system-camera path finds an
        // activity to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ReadableMap[] answer = new ReadableMap[1];
        module(page).callNativeAPI("pickImage", JavaOnlyMap.of("sourceType", Arrays.asList("camera"), "useSystemCamera", true),
                args -> answer[0] = (ReadableMap) args[0]);
        shadowOf(Looper.getMainLooper()).idle();

        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture result goes through the activity shadow, not the launcher fragment, and is
        // cancelled with no data.
        shadowOf(page).receiveResult(capture, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(answer[0]);
        // -1000 is the code JS receives for the cancel.
        assertEquals(-1000, answer[0].getInt("code"));
    }

    /**
     * JS's pickVideo from the camera opens the recorder with its video settings and the duration
     * that JS asks for; the recorded video goes to the upload, which no server answers here, so JS
     * hears the upload's failure (-40005). From the album with a thumbnail asked for, the system
     * picker opens for videos; the picked video's thumbnail is made and goes up first, and JS hears
     * that stage's failure (-40002).
     */
    @Test
    public void pickVideoRecordsAndUploadsTheVideo() throws Exception {
        FragmentActivity page = rnPage();
        ReadableMap[] answer = new ReadableMap[1];
        // maxDuration 15.0 reaches the recorder as the static Camera2Config.maxRecordSeconds,
        // which is asserted next.
        module(page).callNativeAPI("pickVideo", JavaOnlyMap.of("sourceType", Arrays.asList("camera"), "maxDuration", 15.0),
                args -> answer[0] = (ReadableMap) args[0]);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult recorder = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Camera2RecordActivity.class.getName(), recorder.intent.getComponent().getClassName());
        // The recorder gets its video settings as extras; only the width, 720, is checked.
        assertEquals(720, recorder.intent.getIntExtra("video_width", 0));
        assertEquals(15, Camera2Config.maxRecordSeconds);

        File video = new File(app.getCacheDir(), "recorded.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 64 zero bytes give the upload a real file; they need not be a playable video.
            out.write(new byte[64]);
        }
        // The recorder reports its output through the saveVideoPathExtra path.
        answer(page, recorder, new Intent().putExtra(Camera2Config.saveVideoPathExtra, video.getPath()));
        // Polls up to 400 times, 50 ms apart (about 20 s), idling the looper each time so answers
        // posted back to the main thread are delivered.
        for (int i = 0; i < 400 && answer[0] == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer[0]);
        // -40005 is the upload failure JS receives when no server answers.
        assertEquals(-40005, answer[0].getInt("code"));

        // Cleared so the album pass below waits for its own answer, not the camera pass's.
        answer[0] = null;
        module(page).callNativeAPI("pickVideo", JavaOnlyMap.of("sourceType", Arrays.asList("album"), "isNeedThumbnail", true),
                args -> answer[0] = (ReadableMap) args[0]);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        // Registers a frame at time 0 for this path, so thumbnail extraction gets a bitmap from a
        // file that holds no real video.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        answer(page, picker, new Intent().setData(Uri.fromFile(video)));
        for (int i = 0; i < 400 && answer[0] == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer[0]);
        // -40002 marks a failure at the thumbnail upload, which runs before the video's.
        assertEquals(-40002, answer[0].getInt("code"));
        // The thumbnail is written as thumbnail_ plus the video's base name with .jpg, under
        // dealer/pic in external storage, and stays after the failed upload.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "dealer/pic/thumbnail_recorded.jpg").exists());
    }

    /** The started page answers: the pickers start it through the launcher's fragment, which takes the answer. */
    private static void answer(FragmentActivity page, ShadowActivity.IntentForResult started, Intent data) {
        // Uses the framework fragment manager and the launcher's tag; the request code must be the
        // one the launcher started with.
        page.getFragmentManager().findFragmentByTag("com.torsavex.crm.scaffold.common.ActivityLauncher")
                .onActivityResult(started.requestCode, Activity.RESULT_OK, data);
    }

    /** A React page in front, with the rights that the pickers ask for. */
    private FragmentActivity rnPage() {
        // Both the storage rights and the READ_MEDIA rights are granted, so the pickers pass their
        // permission checks whatever the API level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // The microphone counts as usable once a recording reads sound.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Reports every requested sample as read.
                return sizeInShorts;
            }
        });
        // Built after the grants and the audio source, so the page already has them when it is
        // resumed.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static CHDNativeApiModule module(FragmentActivity page) {
        ReactApplicationContext context = new ReactApplicationContext(page.getApplication());
        context.onHostResume(page);
        // Builds a fresh context and module on each call; the module acts on whichever page was
        // resumed on its context.
        for (NativeModule module : new CHDReactPackage(null).createNativeModules(context)) {
            if (module instanceof CHDNativeApiModule) {
                return (CHDNativeApiModule) module;
            }
        }
        // Fails the test if the package has no module of this type.
        throw new AssertionError("no API module");
    }
}
