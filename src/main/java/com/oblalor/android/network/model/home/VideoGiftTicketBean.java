/*
 * Holds clue ids, each wrapped in a ClueIdBean, read from "clueList".
 */
package com.oblalor.android.network.model.home;

import java.util.List;

public class VideoGiftTicketBean {

    public List<ClueIdBean> clueList;

    public static class ClueIdBean {
        public String clueId;
    }
}
