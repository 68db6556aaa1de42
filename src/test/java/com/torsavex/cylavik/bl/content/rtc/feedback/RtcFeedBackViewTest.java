/*
 * Builds an RtcFeedBackView over a model with one required text question and feeds answers through
 * onContentChanged. It reads the submit button's clickable state through the layout's data
 * binding. A non-empty answer must enable submit, and clearing the answer to an empty string must
 * disable it again.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.adapter.FeedBackQuestionAdapter;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RtcFeedBackViewTest {

    /** Clearing the answer of a required question turns submit off again. */
    @Test
    public void clearingRequiredAnswerDisablesSubmit() {
        FeedBackModel.QuestionModel question = new FeedBackModel.QuestionModel();
        question.questionType = FeedBackQuestionAdapter.TYPE_CONTENT;
        question.isRequired = true;
        FeedBackModel model = new FeedBackModel();
        model.showPop = true;
        model.questionList = Collections.singletonList(question);

        RtcFeedBackView view = new RtcFeedBackView(RuntimeEnvironment.getApplication());
        view.bind(model, "r1", true);
        // The view holds its inflated layout as its first child, so the binding is fetched from
        // child 0.
        RtcFeedBackLayoutBinding binding = DataBindingUtil.getBinding(view.getChildAt(0));

        view.onContentChanged("good", 0);
        // Data binding applies changes on a later frame, so pending bindings are forced through
        // before isClickable is read.
        binding.executePendingBindings();
        assertTrue(binding.feedBackSubmit.isClickable());

        view.onContentChanged("", 0);
        binding.executePendingBindings();
        assertFalse(binding.feedBackSubmit.isClickable());
    }
}
