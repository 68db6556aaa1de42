/*
 * Carries one int thumbs-up frequency, 0 until set, with a getter, setter and toString.
 */
package com.cylavik.im.model.remote.bean;

public class ThumbUpDetailBean {
    private int thumbsUpFreq;

    public int getThumbsUpFreq() {
        return thumbsUpFreq;
    }

    public void setThumbsUpFreq(int thumbsUpFreq) {
        this.thumbsUpFreq = thumbsUpFreq;
    }

    @Override
    public String toString() {
        return "ThumbUpDetailBean{" +
                "thumbsUpFreq=" + thumbsUpFreq +
                '}';
    }
}
