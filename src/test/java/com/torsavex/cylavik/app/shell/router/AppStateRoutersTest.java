package com.torsavex.cylavik.app.shell.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;
import com.torsavex.cylavik.bls.common.event.ContainerPageSwitchEvent;
import com.torsavex.cylavik.bls.common.event.RouterSubscribeEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStateRoutersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> sent = new ArrayList<>();

    /** "/app/version" answers the installed version name; "/app/isFirstLaunch" answers "1" on a fresh install. */
    @Test
    public void versionAndFirstLaunchAreAnswered() throws Exception {
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, call("/app/version"));
        assertEquals("1", call("/app/isFirstLaunch"));
    }

    /** "/app/netConnected" answers "1" with a network and "" without one. */
    @Test
    public void netConnectedFollowsTheNetwork() {
        assertEquals("1", call("/app/netConnected"));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("", call("/app/netConnected"));
    }

    /** "/app/userContactsWrite" sets the switch "/app/userContactsRead" answers: "1" turns it on, no value keeps it. */
    @Test
    public void contactsSwitchIsWrittenThenRead() {
        assertEquals(Arrays.asList("0", "0", "1", "", "1"), Arrays.asList(call("/app/userContactsWrite?enable=0"),
                call("/app/userContactsRead"), call("/app/userContactsWrite?enable=1"),
                call("/app/userContactsWrite?x=1"), call("/app/userContactsRead")));
    }

    /** "/appshell/checkNotification" answers whether notifications are on: "1", then "0" once they are off. */
    @Test
    public void notificationStateIsAnswered() {
        assertEquals("{\"data\":{\"isAllowed\":\"1\"}}", call("/appshell/checkNotification"));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals("{\"data\":{\"isAllowed\":\"0\"}}", call("/appshell/checkNotification"));
    }

    /** "/app/toast" shows its msg in the app's toast; without a msg it shows none. */
    @Test
    public void toastShowsTheMessage() throws Exception {
        call("/app/toast?type=2");
        assertEquals(null, ShadowToast.getLatestToast());
        // the app shows at most one toast per 1.5 s: retry while an earlier toast holds it back
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++, Thread.sleep(50)) call("/app/toast?msg=hi&type=2");
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv);
        assertEquals("hi", text.getText().toString());
    }

    /** "/app/notifyWebview" sends its data JSON to all web views (bus event and CHD bus); bad JSON sends nothing. */
    @Test
    public void notifyWebviewBroadcastsItsData() {
        assertEquals(Arrays.asList(), relay("/app/notifyWebview?data=bad"));
        List<Object> posted = relay("/app/notifyWebview?data=%7B%22a%22%3A1%7D");
        assertEquals(1, ((BroadcatAllWebviewEvent) posted.get(0)).mInfoJson.optInt("a"));
        assertEquals("{\"a\":1}", ((ICHDBusService.CHDBusEvent) posted.get(1)).eventData);
    }

    /** "/app/replacePageByUrl" asks container c to show url u (isFallback "TRUE" counts); without url it asks nothing. */
    @Test
    public void replacePageByUrlSwitchesTheContainer() {
        assertEquals(Arrays.asList(), relay("/app/replacePageByUrl?containerId=c"));
        ContainerPageSwitchEvent event = (ContainerPageSwitchEvent) relay("/app/replacePageByUrl?containerId=c&url=u&isFallback=TRUE").get(0);
        assertEquals(Arrays.asList("c", "u", true), Arrays.asList(event.containerId, event.url, event.isFallback));
    }

    /** "/appshell/subscribeCar" tells the pages car 9 is subscribed for state=1 and unsubscribed otherwise. */
    @Test
    public void subscribeCarRelaysTheState() {
        RouterSubscribeEvent on = (RouterSubscribeEvent) relay("/appshell/subscribeCar?carid=9&state=1").get(0);
        RouterSubscribeEvent off = (RouterSubscribeEvent) relay("/appshell/subscribeCar?carid=9&state=0").get(0);
        assertEquals(Arrays.asList("9", true, false), Arrays.asList(on.mCarId, on.mIsSubscribe, off.mIsSubscribe));
    }

    /**
     * "/app/updateCityInfo" records the selected city (a plate city without its domain is ignored) and 300 ms
     * later tells the filters and RN pages ("setCityChange").
     */
    @Test
    public void updateCityInfoSwitchesTheCity() {
        List<Object> posted = relay("/app/updateCityInfo?selectCityId=12&selectCityName=北京&selectCityDomain=bj&plateCityId=2&plateCityName=sh");
        CityService city = Common.getService(CityService.class);
        assertEquals(Arrays.asList("12", "北京", "bj", "北京"), Arrays.asList(city.getSelectedCityId(), city.getHotCityName(),
                city.getCityShowType(), city.getPlateCityName()));
        assertFalse(posted.stream().anyMatch(e -> e instanceof CityService.CylavikFilterCityChangeEvent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(posted.stream().anyMatch(e -> e instanceof CityService.CylavikFilterCityChangeEvent));
        assertTrue(posted.stream().anyMatch(e -> e instanceof IRNService.CHDNativeEvent && "setCityChange".equals(((IRNService.CHDNativeEvent) e).name)));
    }

    @Subscribe
    public void on(Object event) {
        sent.add(event);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Calls path like call() and returns the events it posts on the app's event bus (the list keeps growing). */
    private List<Object> relay(String path) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        sent.clear();
        call(path);
        return sent;
    }

    /** Calls "cylavik://router<path>" from a page with a callback, as a web page's bridge does, and returns its reply. */
    private Object call(String path) {
        Object[] reply = new Object[1];
        Common.getService(OpenAPIService.class).openPageForResult(page, "cylavik://router" + path, "", new Bundle(), "", "", r -> reply[0] = r);
        return reply[0];
    }
}
