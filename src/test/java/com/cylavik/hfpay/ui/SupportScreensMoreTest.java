package com.cylavik.hfpay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.hfpay.R;
import com.cylavik.hfpay.bean.SearchResult;
import com.cylavik.im.paysdk.ui.PayResultActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tech.cylavik.com.aqvideo2record.AQVideoRecordManager;
import tech.cylavik.com.aqvideo2record.view.VideoRecordHomeActivity;

/**
 * The older HF pay, pay result and video recording screens (support-library bases, run on AndroidX
 * through Jetifier) open and lay out their pages; the pay screens' layouts hold this version's
 * pay navigation bar, which their code now names.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensMoreTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    /**
     * Opened with the order its starter puts in (amount in cents, order id, POS url), the HF pay
     * page shows the amount in yuan and the order id, and asks for the location permission.
     */
    @Test
    public void hfPayPageShowsTheOrderItIsGiven() throws Exception {
        Activity page = hfPayPage();
        assertEquals("汇付支付", text(page, R.id.tv_center_title));
        assertEquals("12.50", text(page, R.id.et_pay_amt));
        assertEquals("ORDER-1", text(page, R.id.et_pay_orderId));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("应用需要定位权限", shadowOf(dialog).getTitle().toString());
    }

    /** The pay page's device button opens the device search, which asks for Bluetooth and lists no device yet. */
    @Test
    public void deviceButtonOpensTheDeviceSearch() throws Exception {
        Activity pay = hfPayPage();
        pay.findViewById(R.id.btn_device).performClick();
        Activity page = open(SearchDeviceActivity.class, started(SearchDeviceActivity.class));
        assertEquals("搜索设备", text(page, R.id.tv_center_title));
        assertEquals("重新搜索", text(page, R.id.tv_right));
        assertEquals(0, ((android.widget.ListView) page.findViewById(R.id.blue_rv)).getAdapter().getCount());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * With a device chosen in the search, the pay button opens the connect page with the pay data:
     * it shows the device and the order and starts connecting under its loading view.
     */
    @Test
    public void payButtonOpensTheConnectPageForTheChosenDevice() throws Exception {
        Activity pay = hfPayPage();
        pay.findViewById(R.id.btn_device).performClick();
        Intent search = started(SearchDeviceActivity.class);
        shadowOf(pay).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("device", new SearchResult("HF-POS", "00:11:22:33:44:55")));
        assertEquals("HF-POS", text(pay, R.id.et_device_data));
        pay.findViewById(R.id.btn_pay).performClick();
        Intent connect = started(ConnectActivity.class);
        assertEquals("payment://com.pnr.pospp/payment?x=1", connect.getStringExtra("payData"));

        Activity page = open(ConnectActivity.class, connect);
        assertEquals("汇付支付", text(page, R.id.tv_center_title));
        assertTrue(text(page, R.id.tv_device_data).contains("名称：HF-POS"));
        assertTrue(text(page, R.id.tv_order_data).contains("金额(元): 12.50"));
        assertTrue(text(page, R.id.tv_order_data).contains("订单号: ORDER-1"));
        assertTrue(text(page, R.id.tv_send_state).startsWith("\n开始连接"));
        assertTrue(page.findViewById(R.id.rl_loading).isShown());
        assertFalse(page.findViewById(R.id.tv_query).isShown());
    }

    /** A terminal reply that is not JSON ends the connect page's payment as an unknown failure. */
    @Test
    public void garbledTerminalReplyIsAnUnknownFailure() throws Exception {
        ConnectActivity page = (ConnectActivity) open(ConnectActivity.class, new Intent(app, ConnectActivity.class)
                .putExtra("payData", "payment://com.pnr.pospp/payment?x=1").putExtra("deviceName", "HF-POS")
                .putExtra("deviceAddress", "00:11:22:33:44:55").putExtra("order_id", "ORDER-1").putExtra("amount", "1250"));
        page.sendMessage(3, "{\"responseCode\":\"00\"");
        idle(200);
        assertEquals("支付失败，未知错误", text(page, R.id.tv_response_data));
    }

    /**
     * The pay result page titles itself; opened bare (as the pay page opens it) it keeps its
     * layout's empty result, and with a failure message (as the QR page opens it) it shows the failure.
     */
    @Test
    public void payResultPageShowsItsResult() throws Exception {
        Activity page = open(PayResultActivity.class, new Intent(app, PayResultActivity.class));
        assertEquals("支付结果", text(page, R.id.tv_center_title));
        assertEquals("", text(page, R.id.tv_result_text));

        Activity failed = open(PayResultActivity.class,
                new Intent(app, PayResultActivity.class).putExtra(PayResultActivity.PAY_MSG, "余额不足"));
        assertEquals("余额不足", text(failed, R.id.tv_result_text));
        assertEquals(com.cylavik.im.paysdk.R.drawable.icon_failure,
                shadowOf(((ImageView) failed.findViewById(R.id.iv_result_icon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * The recorder's start (token, order, host, upload url; permissions held, volume up) opens the
     * recording page: its views in the theme colour, and the question list loading.
     */
    @Test
    public void recorderStartOpensTheRecordingPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AQVideoRecordManager.getInstance().start(host, "token", "APPLY-1", "upload.example", "https://upload.example/", true);

        Activity page = open(VideoRecordHomeActivity.class, started(VideoRecordHomeActivity.class));
        TextView prepare = page.findViewById(tech.cylavik.com.aqvideo2record.R.id.prepare_view);
        assertEquals(Color.parseColor("#22AC38"), prepare.getCurrentTextColor());
        assertTrue(page.findViewById(tech.cylavik.com.aqvideo2record.R.id.question_change).isShown());
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("正在拉取题库...", shadowOf(loading).getMessage().toString());
    }

    /** HFPayActivity's starter, as the pay page calls it for a POS payment. */
    private Activity hfPayPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HFPayActivity.startActivityForResult(host, "1250", "ORDER-1", "payment://com.pnr.pospp/payment?x=1", 19);
        return open(HFPayActivity.class, started(HFPayActivity.class));
    }

    private Intent started(Class<? extends Activity> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        idle(500);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) throws Exception {
        for (long end = System.nanoTime() + millis * 1_000_000L; System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
