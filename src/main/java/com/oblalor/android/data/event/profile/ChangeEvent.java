package com.oblalor.android.data.event.profile;

/**
 * 在切换收藏Tab或者二手车Tab的时候用
 */
public class ChangeEvent {
}
