// Stand-in for the ByteDance TTNet SDK: gives TTNet its Http2Config.
package com.bytedance.ttnet;

public interface IHttp2Depend {
    Http2Config getHttp2Config();
}
