/*
 * A tracking event of type SHOW (or the given type) whose identity is the class hash and name, and
 * whose event id is null.
 */
package com.cylavik.framework.core.track;

public class CommonShowTrack extends BaseStatisticTrack {
    /**
     * Uses the given class's hashCode and full name as the track's identity, so every show track
     * from one class shares it.
     */
    public CommonShowTrack(PageType pageType, Class clazz) {
        super(StatisticTrackType.SHOW, pageType, clazz.hashCode(), clazz.getName());
    }

    public CommonShowTrack(StatisticTrackType type, PageType pageType, Class clazz) {
        super(type, pageType, clazz.hashCode(), clazz.getName());
    }

    /**
     * 返回当前页面请求的页面mark,默认返回null，可进行重载
     *
     * @return 请求的页面mark
     */
    @Override
    public String getEventId() {
        // The event id is null for show tracks unless a subclass overrides this.
        return null;
    }
}
