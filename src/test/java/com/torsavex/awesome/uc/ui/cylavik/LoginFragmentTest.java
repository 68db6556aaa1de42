package com.torsavex.awesome.uc.ui.cylavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With the one-key login switch on, the user service signs in through the user center. One-key
     * login can't be had here (its SDK is a stand-in), so the flow falls back to the phone page.
     * The page refuses an empty and a malformed number with its own errors; a well-formed one goes
     * to the phone flow, whose risk check goes through the user center's network layer and fails
     * here: the loading dialog closes and the user service shows its error toast.
     */
    @Test
    public void oneKeyFallsBackToThePhonePageWhoseCodeRequestFails() throws Exception {
        ABService.AbManualModel manual = new ABService.AbManualModel();
        manual.addData("2401", "1");
        manual.addData("1790", "1");
        Bra.open("abtest_data").put("mannual_ab", manual);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Common.getInstance().getService(UserService.class).login(host);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText phone = page.findViewById(R.id.phone_edit);

        page.findViewById(R.id.send).performClick();
        assertEquals("手机号不能为空", String.valueOf(phone.getError()));
        phone.setText("12345");
        page.findViewById(R.id.send).performClick();
        assertEquals("手机号格式错误", String.valueOf(phone.getError()));

        phone.setText("13800138000");
        page.findViewById(R.id.send).performClick();
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv);
        assertEquals("服务器繁忙", toast.getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading != null && loading.isShowing());
    }
}
