package com.torsavex.cylavik.bls.common.event;

/**
 * Description:关于界面 底部查看的引导页结束事件
 */
public class FinishSettingEvent {
}
