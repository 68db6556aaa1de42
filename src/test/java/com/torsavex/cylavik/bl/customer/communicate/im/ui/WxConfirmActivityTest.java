package com.torsavex.cylavik.bl.customer.communicate.im.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxConfirmActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The consult helper's confirm link opens "/im/wxConfirmPage"; with no config it shows the "/vp" fragment with the
     * built-in notice, and its close closes the page once the forced IM request has answered (offline: failed).
     */
    @Test
    public void confirmLinkShowsTheDefaultFragmentAndCloseClosesThePage() throws Exception {
        GlobleConfigService.getInstance().clearConfig();
        WxConfirmActivity page = open();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(String.valueOf(shown), shown instanceof WxConfirmFragment);
        assertEquals("请阅读并同意《个人信息保护声明》示例平台将严格保护您的个人信息安全", warn(page));

        assertFalse(page.isFinishing());
        page.findViewById(R.id.ll_close).performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(page.isFinishing());
    }

    /** A saved config with newConfirmVersion 1 shows the "/vp2" fragment with the config's own notice. */
    @Test
    public void confirmVersionOneShowsTheSecondFragment() throws Exception {
        ConfigureModel config = new ConfigureModel();
        config.mExtendGroupConfigModel = new ConfigureModel.ExtendGroupConfigModel();
        config.mExtendGroupConfigModel.newConfirmVersion = 1;
        ConfigureModel.WxConfirmModel notice = new ConfigureModel.WxConfirmModel();
        notice.warnText1 = "读";
        notice.warnText2 = "《声明》";
        notice.warnText3 = "后跳转";
        config.mExtendGroupConfigModel.wxConfirm2 = notice;
        Bra.get("globle_config").putObject("config", config); // as the config response is saved
        WxConfirmActivity page = open();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(String.valueOf(shown), shown instanceof WxConfirm2Fragment);
        assertEquals("读《声明》后跳转", warn(page));
    }

    private static String warn(WxConfirmActivity page) {
        return ((TextView) page.findViewById(R.id.tv_warn)).getText().toString();
    }

    /** Opens the link ConsultHelper opens for a confirm-first (urlType 1) answer, as it opens it. */
    private WxConfirmActivity open() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application and starts the page through it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "cylavik://openapi/v2/im/wxConfirmPage?wx_url=https%3A%2F%2Fwork.example%2Fkf%3Fid%3D1&scene=1&pos=2";
        Common.getService(OpenAPIService.class).openNativePage(caller, link, "", "", "");
        Intent next = null; // ARouter runs its interceptors off the main thread
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WxConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://work.example/kf?id=1", next.getStringExtra("wx_url"));
        WxConfirmActivity page = Robolectric.buildActivity(WxConfirmActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
