/*
 * Page-load track for an activity or fragment. It uses the object's hashCode as page id, and as
 * page name either the activity's fully qualified class name or the fragment's simple class name.
 * Each setter writes one param and returns this for chaining. Several setters share a key:
 * setParentMti2, setPmti and the inherited setParentMti all write "p_mti", and setMti and
 * setMtiParam both write "mti".
 */
package com.oblalor.android.statistic.track;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;

public class DefaultPageLoadTrack extends BaseStatisticTrack {

    public DefaultPageLoadTrack(PageType pageType, Activity activity) {
        super(StatisticTrackType.PAGE_LOAD, pageType, activity.hashCode(), activity.getClass().getName());
    }

    public DefaultPageLoadTrack(PageType pageType, Fragment fragment) {
        super(StatisticTrackType.PAGE_LOAD, pageType, fragment.hashCode(), fragment.getClass().getSimpleName());
    }

    public DefaultPageLoadTrack(PageType pageType, Activity activity,String carid) {
        super(StatisticTrackType.PAGE_LOAD, pageType, activity.hashCode(), activity.getClass().getName());
        putParams("carid",carid);
    }

    @Override
    public final String getEventId() {
        // Final, so no subclass can change the event id of a page-load track.
        return pageLoadEventId;
    }


    /**
     * 是否包卖
     */
    public DefaultPageLoadTrack setIsBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }

    /**
     * 页面容器标识
     */
    public DefaultPageLoadTrack setPageKey(String pagekey) {
        putParams("pagekey", pagekey);
        return this;
    }


    public DefaultPageLoadTrack setParentMti2(String parentIti) {
        putParams("p_mti", parentIti);
        return this;
    }

    @Override
    public BaseStatisticTrack setMti(String mti){
        // Delegates to setMtiParam so both entry points write the same "mti" key; the return type
        // stays BaseStatisticTrack as declared in the base class.
        setMtiParam(mti);
        return this;
    }
    /**
     *  登录页来源
     *
     * @param from 来源
     * @return　当前对象，用于链式调用
     */
    public DefaultPageLoadTrack setFrom(int from) {
        // Only the default source writes "from"="0"; any other value leaves "from" unset.
        if (LoginSourceConfig.DEFAULT_SOURCE == from) {
            putParams("from", "0");
        }
        return this;
    }

    /**
     *  MTI信息
     *
     * @param mti mti信息
     * @return 　当前对象，用于链式调用
     */
    public DefaultPageLoadTrack setMtiParam(String mti) {
        putParams("mti", mti);
        return this;
    }

    /**
     *  用户登录状态
     *
     * @param status 登录状态
     * @return　当前对象，用于链式调用
     */
    public DefaultPageLoadTrack setBizType(String bizType) {
        putParams("biz_type", bizType);
        return this;
    }

    /**
     * The parent page's mti, under the same "p_mti" key as setParentMti2.
     */
    public DefaultPageLoadTrack setPmti(String pmti) {
        putParams("p_mti", pmti);
        return this;
    }

    public DefaultPageLoadTrack setUserStatus(boolean status) {
        // Sends true as "1" and false as "0".
        putParams("user_status", status ? "1" : "0");
        return this;
    }

}
