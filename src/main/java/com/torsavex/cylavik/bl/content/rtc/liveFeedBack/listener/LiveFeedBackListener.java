/*
 * Callback fired by both the image and score view types after a click changes a selection.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.listener;

public interface LiveFeedBackListener {

    void onSelectionChanged();
}
