/*
 * Service contract to start or refresh QTS and set its key.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface QTSService extends Service {

    void startQts();

    void refreshQts();

    void setQtsKey(String key);

}
