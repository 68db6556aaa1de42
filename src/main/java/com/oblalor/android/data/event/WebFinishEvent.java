package com.oblalor.android.data.event;

/**
 * Both fields start as null/false; whoever posts the event must set them.
 */
public class WebFinishEvent {

    public String url;

    public boolean needFinish;

    //url需要设计为能转换为key的值,该url不在name字段时,不finish
}
