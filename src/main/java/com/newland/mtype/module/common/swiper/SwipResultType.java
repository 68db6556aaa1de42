package com.newland.mtype.module.common.swiper;

/**
 * The outcome of a swipe (SwipResult2, SwiperModel). Only the successful outcome is named by this
 * app.
 */
public enum SwipResultType {
    SUCCESS
}
