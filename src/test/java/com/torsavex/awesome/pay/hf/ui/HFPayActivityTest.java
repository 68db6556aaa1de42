/*
 * Covers the HF payment page reached from the cashier and provides the helpers the other HF tests
 * reuse. open grants the Bluetooth and location permissions and launches the cashier through
 * PayManager from a bare host activity. It then calls gotoHFPay with either a POS link or the
 * member, operator and channel fields, and builds the HF page from the intent the cashier started.
 * payWithDevice feeds back a device result as the search page would, taps pay, and returns the
 * intent pay started.
 */
package com.torsavex.awesome.pay.hf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavex.awesome.pay.hf.R;
import com.torsavex.awesome.pay.hf.bean.SearchResult;
import com.torsavex.awesome.pay.sdk.PayManager;
import com.torsavex.awesome.pay.sdk.ui.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HFPayActivityTest {

    /** The cashier's HF page shows the amount in yuan; pay wants a device, takes the one tapped on the search page, and opens the connect page, whose OK closes it. */
    @Test
    public void payTakesTheSearchedDeviceToTheConnectPage() {
        HFPayActivity hf = open("pos://pay", "");
        // The raw amount 12345 is shown divided by 100.
        assertEquals("123.45", text(hf, R.id.et_pay_amt));
        hf.findViewById(R.id.btn_pay).performClick();
        // With no device chosen, pay only toasts and starts nothing.
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());

        hf.findViewById(R.id.btn_device).performClick();
        Intent request = shadowOf(hf).getNextStartedActivity();
        // The search page is built from the very intent HF started, so its result can be routed
        // back against that request.
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class, request).setup().get();
        BluetoothDevice pos = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // Name and bonded state are set on the shadow device so the found broadcast lists it as
        // POS1.
        shadowOf(pos).setName("POS1");
        shadowOf(pos).setBondState(BluetoothDevice.BOND_BONDED);
        // Simulates discovery finding the device; the receiver runs on the main looper, which the
        // idle drains.
        search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, pos));
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) search.findViewById(R.id.blue_rv)).performItemClick(null, 0, 0);
        // Results are not passed between activities automatically, so the search page's code and
        // intent are handed to HF by hand.
        shadowOf(hf).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("POS1", text(hf, R.id.et_device_data));

        hf.findViewById(R.id.btn_pay).performClick();
        Intent connect = shadowOf(hf).getNextStartedActivity();
        assertEquals("pos://pay", connect.getStringExtra("payData"));
        // Starting the connect page clears the chosen device field.
        assertEquals("", text(hf, R.id.et_device_data));
        // An OK from the connect page is what closes the HF page.
        shadowOf(hf).receiveResult(connect, Activity.RESULT_OK, null);
        assertTrue(hf.isFinishing());
    }

    /** Without a POS link pay refuses a missing channel, else builds the payment link from channel, amount and order. */
    @Test
    public void withoutPosLinkThePayLinkIsBuiltFromTheChannel() {
        open("", "").findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Without a link, the URL carries channel, the raw amount 12345 rather than 123.45, order,
        // member and operator, in that order.
        assertEquals("payment://com.pnr.pospp/payment?channelId=C1&ordAmt=12345&merOrdId=O1&memberId=M1&merOperId=OP",
                payWithDevice(open("", "C1")).getStringExtra("payData"));
    }

    /** Opens the HF page as the cashier does for a 123.45 order O1. */
    static HFPayActivity open(String posUrl, String channel) {
        // Granted up front so neither the HF page nor the search page stops to ask.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager.getInstance().launchPayActivity(host, "SN1");
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // An empty posUrl selects the six-argument call; channel may be empty, which the refusal
        // case relies on.
        if (posUrl.isEmpty()) cashier.gotoHFPay("12345", "O1", "", "M1", "OP", channel);
        else cashier.gotoHFPay("12345", "O1", posUrl);
        return Robolectric.buildActivity(HFPayActivity.class, shadowOf(cashier).getNextStartedActivity()).setup().get();
    }

    /** Picks a device as the search page returns it, then taps pay. */
    static Intent payWithDevice(HFPayActivity hf) {
        hf.findViewById(R.id.btn_device).performClick();
        // Returns a SearchResult under "device", the same shape the real search page sends back in
        // the first test.
        shadowOf(hf).receiveResult(shadowOf(hf).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("device", new SearchResult("POS1", "00:11:22:33:44:55")));
        hf.findViewById(R.id.btn_pay).performClick();
        return shadowOf(hf).getNextStartedActivity();
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
