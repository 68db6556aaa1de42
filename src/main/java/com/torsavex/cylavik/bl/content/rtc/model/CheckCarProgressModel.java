package com.torsavex.cylavik.bl.content.rtc.model;

import java.util.List;

/**
 * Progress of a live car check: the steps in order, the step being talked about
 * (talkingAnchor / topTalkingAnchor) and the colours of selected and unselected steps.
 */
public class CheckCarProgressModel {

    public List<ProgressModel> progressModelList;
    public String talkingAnchor;
    public String topTalkingAnchor;
    public String h5TalkingAnchor;
    public String selectColor;
    public String unselectColor;

    /**
     * One step, found by anchor; status 0 is not started, 1 in progress and 2 done. A step may
     * hold child steps, a description popup and a confirm button.
     */
    public static class ProgressModel {
        public String anchor;
        public int status;
        public String desc;
        public String nodeIcon;
        public String completeIcon;
        public String actionIcon;
        public PopDescModel popDescModel;
        public RtcConfirmBtnModel rtcConfirmBtnModel;
        public List<ProgressModel> childProcessItems;
    }

    /** Warning popup of a step, shown by CheckCarWarnDialog through its binding. */
    public static class PopDescModel {
        public String title;
        public String text;
    }
}
