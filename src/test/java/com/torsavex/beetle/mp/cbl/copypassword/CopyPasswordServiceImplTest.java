package com.torsavex.beetle.mp.cbl.copypassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CopyPasswordServiceImplTest {
    private static boolean initialized;
    private final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    private final ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
    private final ICopyPasswordService service = Common.getService(ICopyPasswordService.class);
    private final List<Object> seen = new ArrayList<>();

    /**
     * Home's clipboard read sends a password for its share info (no server: the request fails); the answer, fed to
     * the service's LiveData, shows the dialog with its button text; closing it clears the clipboard.
     */
    @Test
    public void clipboardPasswordShowsTheShareDialog() throws Exception {
        MutableLiveData<Object> answers = answers();
        clip("¥Ab12Cd¥ 打开App看车");
        service.setDialogVisible(home, true);
        waitForAnswer();
        CopyPasswordModel model = new CopyPasswordModel();
        model.validStatus = 1;
        model.btnText = "去看看";
        answers.setValue(Resource.success(new Model<>(model)));
        idle(); // the binding sets its texts on the next frame
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("去看看", ((TextView) dialog.findViewById(R.id.btn_tv)).getText().toString());
        assertTrue(service.isDialogShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Ignored: a read while the dialog is switched off, blank text and the app's own copied password send no request
     * (only the last, real password does); an answer with validStatus 0 shows no dialog.
     */
    @Test
    public void ignoresSwitchedOffBlankOrOwnTextAndInvalidAnswers() throws Exception {
        MutableLiveData<Object> answers = answers();
        clip("¥Off99¥");
        service.setDialogVisible(home, false);
        idle(); // the clipboard is read in a runnable posted to the window
        clip("   ");
        service.setDialogVisible(home, true);
        idle();
        service.copyToClipboard(home, "¥Own77¥");
        service.showPasswordDialog(home);
        idle();
        clip("¥Real55¥");
        service.showPasswordDialog(home);
        waitForAnswer();
        Thread.sleep(500); // a request wrongly sent for an ignored text would have failed by now
        idle();
        assertEquals(1, seen.size());
        answers.setValue(Resource.success(new Model<>(new CopyPasswordModel())));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The service's share-info LiveData; its answers after the one kept from an earlier test go to seen. */
    @SuppressWarnings("unchecked")
    private MutableLiveData<Object> answers() throws Exception {
        if (!initialized) service.initialize(); // the app never calls it (reported): answers would go unobserved
        initialized = true;
        Field f = CopyPasswordServiceImpl.class.getDeclaredField("shareLiveData");
        f.setAccessible(true);
        MutableLiveData<Object> data = (MutableLiveData<Object>) f.get(service);
        data.observeForever(seen::add);
        seen.clear();
        return data;
    }

    private void clip(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share-info request fails off the main thread; wait for its state change. */
    private void waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && seen.isEmpty(); i++, Thread.sleep(50)) idle();
        assertEquals(1, seen.size());
    }
}
