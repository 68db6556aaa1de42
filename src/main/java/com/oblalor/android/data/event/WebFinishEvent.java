package com.oblalor.android.data.event;

/**
 * Both fields start as null/false; whoever posts the event must set them.
 */
public class WebFinishEvent {

    public String url;

    public boolean needFinish;

    /**
     * Set once a page has acted on the event, so later subscribers skip it.
     */
    public boolean handled;

    /**
     * Where the closed web page was opened from, e.g. "app_detail_asking_price_bottom".
     */
    public String from;

    /**
     * Page type of the closed web page, when it has one.
     */
    public String pageType;

    /**
     * Whether an appointment was made on the closed web page.
     */
    public boolean isAppoint;

    //url需要设计为能转换为key的值,该url不在name字段时,不finish
}
