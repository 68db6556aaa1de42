/*
 * Holds the questions of a feedback form for a MultiTypeAdapter, which picks a row type for each
 * item. FeedBackScoreViewType matches items whose questionType is TYPE_SCORE, and
 * FeedBackContentViewType matches TYPE_CONTENT.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

import java.util.ArrayList;
import java.util.List;

public class FeedBackQuestionAdapter extends MultiTypeAdapter<FeedBackModel.QuestionModel> {
    public static final int TYPE_SCORE = 1;
    public static final int TYPE_CONTENT = 2;
    private List<FeedBackModel.QuestionModel> questions = new ArrayList<>();

    public FeedBackQuestionAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the items into the adapter's own list, so a null or empty argument clears all rows.
     */
    public void setData(List<FeedBackModel.QuestionModel> data) {
        questions.clear();
        if (!EmptyUtil.isEmpty(data)) {
            questions.addAll(data);
        }
        setItems(questions);
        notifyDataSetChanged();
    }
}
