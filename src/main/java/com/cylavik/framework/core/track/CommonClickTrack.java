package com.cylavik.framework.core.track;

public class CommonClickTrack extends BaseStatisticTrack {
    public CommonClickTrack(PageType pageType, Class clazz) {
        // Uses the class's hash and name as the track id, so every click from the same class
        // shares one identity.
        super(StatisticTrackType.CLICK, pageType, clazz.hashCode(), clazz.getName());
    }

    public CommonClickTrack(StatisticTrackType type, PageType pageType, Class clazz) {
        super(type, pageType, clazz.hashCode(), clazz.getName());
    }

    /**
     * Adds the "ge" (运营位追踪) value of the clicked item to the track.
     */
    public CommonClickTrack setGe(String ge) {
        putParams("ge", ge);
        return this;
    }

    /**
     * 返回当前页面请求的页面mark,默认返回null，可进行重载
     *
     * @return 请求的页面mark
     */
    @Override
    public String getEventId() {
        // No page mark is sent by default; subclasses can override this to supply one.
        return null;
    }
}
