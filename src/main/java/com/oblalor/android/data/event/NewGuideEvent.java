package com.oblalor.android.data.event;

/**
 * 用户是否是新用户 控制首页买车高亮
 */
public class NewGuideEvent {
    /**
     * 是否是新用户，显示蒙层
     */
    public boolean showGuide;
    /**
     * 是否显示搜索栏提示
     */
    public boolean showTip;
}
