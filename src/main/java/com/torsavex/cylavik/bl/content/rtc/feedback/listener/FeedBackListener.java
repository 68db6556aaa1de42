package com.torsavex.cylavik.bl.content.rtc.feedback.listener;

/**
 * Callbacks from the question rows. position is the question's index in the adapter.
 */
public interface FeedBackListener {
    /**
     * 评分修改
     *
     * @param score    当前评分
     * @param position 当前问题的位置
     */
    void onScoreChanged(int score, int position);

    /**
     * 文本修改
     *
     * @param content  当前的文本
     * @param position 当前问题的位置
     */
    void onContentChanged(String content, int position);
}
