// Stand-in for the Xiaomi push SDK: its logger interface (obfuscated name).
package com.xiaomi.channel.commonutils.logger;

public interface c_2 {
    void log(String content, Throwable t);

    void log(String content);
}
