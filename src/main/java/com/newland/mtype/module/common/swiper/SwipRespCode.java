package com.newland.mtype.module.common.swiper;

/**
 * The result code of a card swipe (SwipeResponse, SecureSwipeResponse, ReadUmsSwiperResult). No value of it is named anywhere in this app, so none is listed.
 */
public enum SwipRespCode {
}
