/*
 * Declares event dispatch by name with a string payload, plus shared key and event-name constants
 * and a holder pairing name and data.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface ICHDBusService extends Service {
    String EVENT_NAME = "eventName";
    String EVENT_DATA = "eventData";
    String GZ_BROADCAT_ALL_WEBVIEW = "broadcatAllWebview";
    String EVENT_SEARCH_EVENT = "searchEvent";

    class CHDBusEvent {
        /**
         * Only copies the two strings; both fields stay public and mutable.
         */
        public CHDBusEvent(String eventName, String eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }

        public String eventName;
        public String eventData;
    }

    void dispatchEvent(String name, String params);
}
