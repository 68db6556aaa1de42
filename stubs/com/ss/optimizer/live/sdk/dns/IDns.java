// Stand-in for the ByteDance live DNS optimizer: the DNS the app lends the push SDK.
package com.ss.optimizer.live.sdk.dns;

import java.util.List;

public interface IDns {
    List<String> getPostResults(String host);

    List<String> getAllDnsResult(String host);

    /** The evaluator symbol recorded for the address ip chosen for host. */
    String getEvaluatorSymbol(String host, String ip);
}
