/*
 * Names the APM event kinds as enum constants; UNKNOWN_EVENT is declared first, so its ordinal is
 * 0.
 */
package com.cylavik.apm;

public enum  EventID {
      UNKNOWN_EVENT,
      EVENT_COLD_START,
      EVENT_PIC_LOAD,
      EVENT_NET_WORK,
      EVENT_H5_PAGE,
      EVENT_H5_BLANK,
      OFF_CACHE_EVENT,
      NATIVE_API_EVENT,
      EVENT_NATIVE_PAGE,
      EVENT_CPU,
      EVENT_MEMORY,
      EVENT_BATTERY,
      EVENT_FPS
}
