package com.newland.mtype.module.common.swiper;

/**
 * Which magnetic tracks a swipe read (from the device's track indicator bits).
 */
public enum SwiperReadModel {
    READ_FIRST_TRACK,
    READ_SECOND_TRACK,
    READ_THIRD_TRACK
}
