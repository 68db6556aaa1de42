package com.oblalor.android.haoche_c.ui.home.event;

/**
 * 启动页广告下载完成
 */

public class SplashAdDownloadEvent {
}
