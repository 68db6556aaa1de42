/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.cylavik.goldvideo.event;

public class GoldVideoDetailReqEvent {
}
