/*
 * Drives the city routes as a deep link would, through OpenAPIManager, and checks three things:
 * what the city service then stores, what the routes reply, and the change event posted on the
 * default EventBus. Each test builds its link with call, which turns key/value pairs into a query
 * string and reads the callback's reply as soon as open returns. The class subscribes to the
 * change event itself and collects what arrives in a list. It must be registered before the select
 * call so that the delayed event is caught.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.router.OpenAPIManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.CityService.CylavikFilterCityChangeEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterCitySelectTest {
    /**
     * Robolectric's application, passed as the context of every open.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only by onCityChange; JUnit builds a new instance for each test method, so each test
     * starts with it empty.
     */
    private final List<CylavikFilterCityChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onCityChange(CylavikFilterCityChangeEvent event) {
        events.add(event);
    }

    /**
     * Choosing a city through "/city/select" saves it as the selected city (and, logged out, the plate city),
     * "/city/getSelectedCity" reports it, and 400 ms later the caller gets a "select_city" change event.
     */
    @Test
    public void choosingACitySavesItAndTellsTheCaller() {
        // Registering first matters: the event comes after a delay, so registering after the
        // select could still work by timing alone.
        EventBus.getDefault().register(this);
        assertEquals("{}", call("/city/select", "cityId", "12", "cityName", "北京", "cityDomain", "bj", "sourceFrom", "h5_home"));
        CityService city = Common.getService(CityService.class);
        assertEquals(Arrays.asList("12", "北京", "bj", "北京"),
                Arrays.asList(city.getSelectedCityId(), city.getHotCityName(), city.getCityShowType(), city.getPlateCityName()));
        JSONObject selected = JSON.parseObject(call("/city/getSelectedCity"));
        assertEquals(Arrays.asList("12", "北京", "bj"), Arrays.asList(selected.get("selectedCityId"),
                selected.get("selectedCityName"), selected.get("selectedCityDomain")));
        // The looper has not been advanced yet, so the delayed event has not been posted.
        assertEquals(0, events.size());
        // Advances the paused main looper's clock by 400 ms, which runs every task due by then,
        // including the posted event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, events.size());
        // source is fixed by the select route, while showType carries the link's sourceFrom value.
        assertEquals(Arrays.asList("select_city", "h5_home"), Arrays.asList(events.get(0).source, events.get(0).showType));
        EventBus.getDefault().unregister(this);
    }

    /** The nationwide city ("-1", "全国", "www") is reported to callers as Suzhou: 67, 苏州, su. */
    @Test
    public void nationwideIsReportedAsSuzhou() {
        // No sourceFrom pair here: only the stored and reported city matter.
        call("/city/select", "cityId", "-1", "cityName", "全国", "cityDomain", "www");
        JSONObject selected = JSON.parseObject(call("/city/getSelectedCity"));
        assertEquals(Arrays.asList("67", "苏州", "su"), Arrays.asList(selected.get("selectedCityId"),
                selected.get("selectedCityName"), selected.get("selectedCityDomain")));
    }

    /** The city history keeps each city once, newest first, at most three, and "/city/readHistory" returns it. */
    @Test
    public void historyKeepsTheLatestThreeCitiesOnce() {
        // Trace of the saved ids 1, 2, 3, 2, 4, newest first with repeats moved to the front: [1],
        // [2,1], [3,2,1], [2,3,1], [4,2,3,1]; capping at three gives [4,2,3]. These routes use the
        // keys city_id, name and domain, not the keys select uses.
        for (String id : new String[] {"1", "2", "3", "2", "4"}) call("/city/saveHistory", "city_id", id, "name", "c" + id, "domain", "d");
        List<String> ids = new ArrayList<>();
        // readHistory replies with a JSON array whose items each carry a city_id string.
        for (Object item : JSON.parseArray(call("/city/readHistory"))) ids.add(((JSONObject) item).getString("city_id"));
        assertEquals(Arrays.asList("4", "2", "3"), ids);
    }

    /** Opens "cylavik://router/<path>?..." through OpenAPIManager, as a link does, and returns its reply. */
    private String call(String path, String... pairs) {
        StringBuilder link = new StringBuilder("cylavik://router").append(path);
        // Pairs must come in an even count: an odd count reads pairs[i + 1] past the end and
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) link.append(i == 0 ? '?' : '&').append(pairs[i]).append('=').append(pairs[i + 1]);
        // A one-element array lets the lambda store the reply, since it cannot assign to a local
        // variable.
        String[] reply = new String[1];
        new OpenAPIManager().open(app, link.toString(), new Bundle(), r -> reply[0] = (String) r);
        // Read right after open, so this relies on the callback running before open returns;
        // otherwise it is null.
        return reply[0];
    }
}
