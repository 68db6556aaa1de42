/*
 * Runs the HF device search from a page opened by the HFPayActivityTest helper. With the Bluetooth
 * adapter disabled, the status text must show the failure. After the adapter is re-enabled and the
 * right-hand button is pressed, a discovery-finished broadcast with no device found must end with
 * the completion text and an empty list.
 */
package com.torsavex.awesome.pay.hf.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.torsavex.awesome.pay.hf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {

    /** The HF device search fails with Bluetooth off; "重新搜索" searches again and, finding nothing, ends with an empty list. */
    @Test
    public void searchReportsBluetoothOffAndNoDevice() {
        HFPayActivity hf = HFPayActivityTest.open("pos://pay", "");
        // Disabled before the search page starts, so its first search fails.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        hf.findViewById(R.id.btn_device).performClick();
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class,
                shadowOf(hf).getNextStartedActivity()).setup().get();
        // Lets the failed search post its status text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索失败", HFPayActivityTest.text(search, R.id.context));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The right-hand button searches again, now with the adapter enabled.
        search.findViewById(R.id.btn_right).performClick();
        // No ACTION_FOUND is sent first, so discovery finishes having found nothing.
        search.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索完成，点击列表进行配对连接", HFPayActivityTest.text(search, R.id.context));
        assertEquals(0, ((ListView) search.findViewById(R.id.blue_rv)).getCount());
    }
}
