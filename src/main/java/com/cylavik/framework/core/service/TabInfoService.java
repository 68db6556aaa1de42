/*
 * Service contract with a delayed tab-info update and a refresh that takes no arguments, plus a
 * plain event object that carries a count as a string.
 */
package com.cylavik.framework.core.service;

import com.torsavex.galaxy.common.base.Service;

public interface TabInfoService extends Service {
    void updateTabInfo(long delayTime);

    class CollectionUpdateNumEvent {
        public String num;

        public CollectionUpdateNumEvent(String num) {
            this.num = num;
        }
    }

    void refreshTabInfo();
}
