// Stand-in for the Getui push SDK: a push event (plain data; none ever arrives here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
