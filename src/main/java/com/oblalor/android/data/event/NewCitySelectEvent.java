package com.oblalor.android.data.event;

/**
 * 收集付费车源后，切换城市，通知更新瓜子页面
 */
public class NewCitySelectEvent {
}
