// Stand-in for the ByteDance TTNet SDK: socket pool settings.
package com.bytedance.ttnet;

public class SocketPoolConfig {
    public int maxSocketsPerGroup;
    public int unusedIdleSocketTimeout;
    public int usedIdleSocketTimeout;
}
