/*
 * Hosts the feedback question list as a multi-type adapter. TYPE_IMAGE and TYPE_SCORE are the
 * questionType codes that the image and score view types compare against to claim a row.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.bl.content.rtc.model.RtcLiveFeedBackModel;

import java.util.ArrayList;
import java.util.List;

public class LiveFeedBackQuestionAdapter extends MultiTypeAdapter<RtcLiveFeedBackModel.QuestionModel> {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SCORE = 2;

    private List<RtcLiveFeedBackModel.QuestionModel> questions = new ArrayList<>();

    public LiveFeedBackQuestionAdapter(Context context) {
        super(context);
    }
}
