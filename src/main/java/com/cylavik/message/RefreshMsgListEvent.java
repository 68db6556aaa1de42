package com.cylavik.message;

// 刷新消息列表事件
public class RefreshMsgListEvent {
}
