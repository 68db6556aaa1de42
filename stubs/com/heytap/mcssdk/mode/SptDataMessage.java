// Stand-in for the OPPO (HeyTap) push SDK: a pass-through message (plain data; none ever arrives here);
// c() is the obfuscated name of its content getter.
package com.heytap.mcssdk.mode;

public class SptDataMessage {
    private String content;

    public String c() { return content; }
}
