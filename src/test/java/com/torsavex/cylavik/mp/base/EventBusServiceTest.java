package com.torsavex.cylavik.mp.base;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class EventBusServiceTest {

    public static class CityChanged {
    }

    public static class Page {
        int changes;

        @Subscribe
        public void onCityChanged(CityChanged event) {
            changes++;
        }
    }

    /**
     * A page that registers itself gets the events posted later; an event handed to register is
     * still delivered.
     */
    @Test
    public void registeredPageGetsLaterEvents() {
        Page page = new Page();
        EventBusService.getInstance().register(page);
        EventBusService.getInstance().post(new CityChanged());
        EventBusService.getInstance().register(new CityChanged());
        EventBusService.getInstance().unregister(page);
        assertEquals(2, page.changes);
    }
}
