/*
 * Carries one FeedbackTypeModel, set by the constructor and read back through the public field.
 */
package com.cylavik.mine.event;

import com.oblalor.android.network.model.FeedbackTypeModel;

public class FeedBackTypeClickEvent {

    public FeedBackTypeClickEvent(FeedbackTypeModel feedbackType) {
        this.feedbackType = feedbackType;
    }

    public FeedbackTypeModel feedbackType;
}
