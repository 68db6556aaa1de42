// Stand-in for the ByteDance TTNet SDK: gives TTNet its QuicConfig.
package com.bytedance.ttnet;

public interface IQuicDepend {
    QuicConfig getQuicConfig();
}
