package com.oblalor.android.data.event;

/**
 * 筛选项获取完成之后
 */
public class OptionResultEvent {
    /**
     * 是否有变化
     * true 报纸版本有更新，刷新筛选项
     * false 筛选项无改动
     */
    public boolean changed;

    /**
     * With false, subscribers can skip rebuilding the filter options.
     */
    public OptionResultEvent(boolean changed) {
        this.changed = changed;
    }
}
