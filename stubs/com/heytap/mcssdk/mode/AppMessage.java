// Stand-in for the OPPO (HeyTap) push SDK: a pushed message (plain data; none ever arrives here).
package com.heytap.mcssdk.mode;

public class AppMessage {
}
