// Stand-in for the ByteDance TTNet SDK: gives TTNet its SocketPoolConfig.
package com.bytedance.ttnet;

public interface ISocketPoolDepend {
    SocketPoolConfig getSocketPoolConfig();
}
