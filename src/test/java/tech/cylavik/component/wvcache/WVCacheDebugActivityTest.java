package tech.cylavik.component.wvcache;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tech.cylavik.component.wvcache.monitor.DebugMonitor;

@RunWith(RobolectricTestRunner.class)
public class WVCacheDebugActivityTest {

    /**
     * Before any page is recorded the H5 debug page stays blank; after one it shows the page's URL,
     * that it was not served offline, and each resource the offline package served.
     */
    @Test
    public void showsTheLastRecordedPage() {
        assertEquals("", text(Robolectric.setupActivity(WVCacheDebugActivity.class), R.id.current_url));

        DebugMonitor.getInstance().putUrl("https://m.example.com/car");
        DebugMonitor.getInstance().isUseOffline(false);
        DebugMonitor.getInstance().putHitResource("https://m.example.com/car.js");
        WVCacheDebugActivity page = Robolectric.setupActivity(WVCacheDebugActivity.class);
        assertEquals("请求网址：\n\nhttps://m.example.com/car", text(page, R.id.current_url));
        assertEquals("是否走离线化\n\nfalse", text(page, R.id.is_offline));
        assertEquals("离线包命中如下:\n\nhttps://m.example.com/car.js\n\n\n", text(page, R.id.package_resources));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
