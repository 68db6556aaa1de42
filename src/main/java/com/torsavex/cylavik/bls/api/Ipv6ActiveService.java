/*
 * The result of checkIpv6 arrives through ResultListener, whose one method carries no value;
 * getIpv6Address returns the address as a String.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface Ipv6ActiveService extends Service {
    void activate();

    String getIpv6Address();

    void checkIpv6(ResultListener listener);

    interface ResultListener {
        void onActiveResult();
    }
}
