/*
 * Event wrapping one FeedbackTypeModel passed in at construction; the field is public and can be
 * reassigned.
 */
package com.oblalor.android.haoche_c.ui.more.event;

import com.oblalor.android.network.model.FeedbackTypeModel;

/**
 * 意见类型点击事件
 */
public class FeedBackTypeClickEvent {
    public FeedbackTypeModel feedbackType;

    public FeedBackTypeClickEvent(FeedbackTypeModel feedbackType) {
        this.feedbackType = feedbackType;
    }
}
