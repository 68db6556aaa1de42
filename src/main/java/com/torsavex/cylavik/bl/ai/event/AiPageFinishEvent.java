package com.torsavex.cylavik.bl.ai.event;

/**
 * 页面finish事件
 */
public class AiPageFinishEvent {

}
