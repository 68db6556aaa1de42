package com.torsavex.awesome.finance.aqvideo2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordModel;
import com.torsavex.awesome.finance.aqvideo2.AQVideoV2RecordCallback;
import com.torsavex.awesome.finance.aqvideo2.R;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AQRecordVideoV2ActivityTest {

    private final StringBuilder told = new StringBuilder();

    /** Back asks "关闭页面将取消录制,是否确认退出"; confirming closes the page and tells the web page "cancelled", not "failed". */
    @Test
    public void backAsksThenReportsACancel() {
        ActivityController<AQRecordVideoV2Activity> page = open();
        page.get().onBackPressed();
        assertEquals("关闭页面将取消录制,是否确认退出", okAndMessage(page));
        assertTrue(page.get().isFinishing());
        try {
            page.pause().stop().destroy();
        } catch (LinkageError noFinLib) {
            // Warp_Audio.free() loads the native fin-lib, which the JVM lacks; the callback runs before it.
        }
        assertEquals("cancel:手动取消录制", told.toString());
    }

    /** A page left (stopped) and shown again may not go on recording: it says so, and its button closes it. */
    @Test
    public void leavingThePageEndsTheRecording() {
        ActivityController<AQRecordVideoV2Activity> page = open();
        page.pause().stop().restart().resume();
        assertEquals("由于您录制过程中退出界面，不能继续录制", okAndMessage(page));
        assertTrue(page.get().isFinishing());
    }

    /** Opens the page as AQVideoRecordManager does once the noise check passes, with the model the server sent. */
    private ActivityController<AQRecordVideoV2Activity> open() {
        AQVideoRecordManager.getInstance().setRecordCallback(new AQVideoV2RecordCallback() {
            public void onSuccess(AQVideoRecordModel model) { told.append("success"); }
            public void onError(String message) { told.append("error:").append(message); }
            public void onCancel(String toast) { told.append("cancel:").append(toast); }
            public void onTrack(String json) { }
        });
        String model = "{'data':{'ext':{'noAnswersReg':'不','noAnswersTime':3000},"
                + "'auditionQuestion':[{'questionName':'试音','questionTtsUrl':'http://h/a.mp3','sureAnswers':['是']}],"
                + "'questionList':[{'questionName':'题一','questionTtsUrl':'http://h/q.mp3','sureAnswers':['是']}]}}";
        return Robolectric.buildActivity(AQRecordVideoV2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                AQRecordVideoV2Activity.class).putExtra("extra_question_model", new Gson().fromJson(model, AQRecordInitmodel.class))).setup();
    }

    /** Presses the shown dialog's OK and returns its message. */
    private static String okAndMessage(ActivityController<AQRecordVideoV2Activity> page) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("confirm")).getDialog();
        dialog.findViewById(R.id.ok).performClick();
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
