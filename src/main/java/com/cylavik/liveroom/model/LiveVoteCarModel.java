/*
 * Holds one vote reply: the result, a message text and the clue id.
 */
package com.cylavik.liveroom.model;

/**
 * 给当前的车辆投一票
 */

public class LiveVoteCarModel {
    // 投票结果
    public String result;
    // 提示的文案
    public String message;
    public String clueId;
}
