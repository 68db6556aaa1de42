// Stand-in for the Honor push SDK: a pushed message (plain data; none ever arrives here).
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;

    public String getData() { return data; }
}
