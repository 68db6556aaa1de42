/*
 * Empty marker type; its instances carry no data, only their type.
 */
package com.cylavik.videocall.event;

public class VideoCallDetailReqSucessEvent {
}
