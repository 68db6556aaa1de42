package com.torsavex.beetle.mp.aol.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService.UpdateInfo;
import com.torsavex.cylavik.app.shell.set.about.AboutUsActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateServiceImplTest {
    private final List<String> results = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final IAppUpdateService service = Common.getService(IAppUpdateService.class);

    /**
     * A newer version answered to About's "检查更新" shows the dialog ("V" + version, notes) and sets the settings red
     * dot; once cancelled, checks that skip refusals don't offer it again today, but a forced one shows "立即升级", no cancel.
     */
    @Test
    public void newerVersionShowsTheDialogUntilRefusedUnlessForced() throws Exception {
        Activity about = openAbout();
        answer(about, false, true, "12.1.6.0", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V12.1.6.0 修复若干问题", text(dialog, R.id.tv_version) + " " + text(dialog, R.id.tv_content));
        assertTrue(dialog.isShowing() && service.isAutoUpdateEnabled());
        dialog.findViewById(R.id.tv_cancel_btn).performClick();
        answer(about, true, true, "12.1.6.0", false);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        answer(about, true, true, "12.1.6.0", true);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(!dialog.isShowing() && forced.isShowing());
        assertEquals("立即升级", text(forced, R.id.tv_ok_btn));
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel_btn).getVisibility());
        assertEquals("[ok 12.1.6.0, need not prompt, ok 12.1.6.0]", results.toString());
    }

    /**
     * Only a newer four-part version counts (parts compared as two digits: 12.1.10.0 beats 12.1.5.6); the page's
     * dialog-less check gets it with no dialog; the same, an older or a three-part one shows nothing, clears the dot.
     */
    @Test
    public void onlyANewerFourPartVersionIsAnUpdate() throws Exception {
        Activity about = openAbout();
        answer(about, false, false, "12.1.10.0", false);
        assertTrue(service.isAutoUpdateEnabled());
        for (String version : new String[] {"12.1.5.6", "12.1.4.9", "12.2.0"}) answer(about, false, true, version, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(service.isAutoUpdateEnabled());
        assertEquals("[ok 12.1.10.0, low version,12.1.5.6, low version,12.1.4.9, low version,12.2.0]", results.toString());
    }

    private Activity openAbout() {
        ARouter.getInstance().build("/set/about").navigation(app);
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // No build code calls init (reported), so checks stop at "miss params": set it up as its Config asks.
        service.init(new IAppUpdateService.Config(app).setAppId("1").setProductId("2").setDeviceId("3"));
        return about;
    }

    /** The server's answer, handed to the check's own Retrofit callback with the flags the service's callers pass. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void answer(Activity about, boolean skipRefused, boolean showDialog, String version, boolean force) throws Exception {
        IAppUpdateService.CheckParams params = new IAppUpdateService.CheckParams();
        params.needCheckAlreadyRefused = skipRefused;
        params.needShowDialog = showDialog;
        UpdateInfo info = new UpdateInfo();
        info.mUpdateVersion = version;
        info.mUpdateText = "修复若干问题";
        info.mDownloadUrl = "https://example.invalid/a.apk";
        info.mMd5 = "0123";
        info.mForceUpdate = force;
        Constructor<?> c = Class.forName("com.torsavex.beetle.mp.aol.update.v2.UpdateV2Manager$NetworkV2Callback")
                .getDeclaredConstructor(Activity.class, IAppUpdateService.CheckParams.class, Callback.class);
        c.setAccessible(true);
        Callback<String, UpdateInfo> callback = new Callback<String, UpdateInfo>() {
            @Override public void onSuccess(String tag, UpdateInfo data) { results.add("ok " + data.mUpdateVersion); }
            @Override public void onError(String tag, int code, String message) { results.add(message); }
        };
        ((retrofit2.Callback) c.newInstance(about, params, callback)).onResponse(null, retrofit2.Response.success(new Model<>(info)));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
