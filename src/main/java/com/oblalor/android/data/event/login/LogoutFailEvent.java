package com.oblalor.android.data.event.login;

/**
 * 退出登录失败事件
 */

public class LogoutFailEvent {
}
