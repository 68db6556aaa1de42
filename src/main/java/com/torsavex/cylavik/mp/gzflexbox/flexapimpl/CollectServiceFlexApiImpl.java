/*
 * Wraps the event code, key and items string in a FlexBoxCollectEvent and passes it to the
 * event-bus service's register call, without validating any argument.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import com.torsavex.cylavik.mp.api.GzFlexBoxService;
import com.torsavex.cylavik.mp.base.EventBusService;

public class CollectServiceFlexApiImpl {

    public static void doCollect(int event, String key,String items) {
        GzFlexBoxService.FlexBoxCollectEvent flexBoxCollectEvent = new GzFlexBoxService.FlexBoxCollectEvent(event,key,items);
        EventBusService.getInstance().register(flexBoxCollectEvent);
    }


}
