/*
 * Runs FeedBackScoreViewType when one score row is converted for two questions in turn. The second
 * convert must give that question five stars. A click on the first star must then be reported
 * through FeedBackListener as score 1 at position 1, and must mark only the second question's star
 * as selected. The listener stores the last reported score and position in two fields, which the
 * assertions read.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemScoreLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedBackScoreViewTypeTest {

    private int reportedScore;
    /**
     * -1 marks that no score has been reported yet.
     */
    private int reportedPosition = -1;

    /**
     * A score row reused for a second question shows that question's stars, and a tap scores
     * the second question at its own position.
     */
    @Test
    public void reusedRowScoresTheQuestionShown() {
        Application app = RuntimeEnvironment.getApplication();
        FeedBackScoreViewType type = new FeedBackScoreViewType(app, new FeedBackListener() {
            @Override
            public void onScoreChanged(int score, int position) {
                reportedScore = score;
                reportedPosition = position;
            }

            @Override
            public void onContentChanged(String content, int position) {
            }
        });
        FeedBackModel.QuestionModel first = new FeedBackModel.QuestionModel();
        FeedBackModel.QuestionModel second = new FeedBackModel.QuestionModel();
        ViewHolder holder = ViewHolder.createViewHolder(app, new FrameLayout(app),
                R.layout.rtc_feed_back_item_score_layout);

        // The first question is converted at position 0 and the second at position 1 on the same
        // holder, so a reported position of 1 can only come from the second bind.
        type.convert(holder, first, 0);
        type.convert(holder, second, 1);
        assertEquals(5, second.starList.size());

        RtcFeedBackItemScoreLayoutBinding binding = holder.getBinding();
        // The star RecyclerView creates no child views until it has been measured and laid out. A
        // fixed 1080 by 200 pixel size gives it a first child to click.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        binding.recyclerView.layout(0, 0, 1080, 200);
        binding.recyclerView.getChildAt(0).performClick();

        // Tapping star index 0 yields score 1, so scores count from one.
        assertEquals(1, reportedScore);
        assertEquals(1, reportedPosition);
        assertTrue(second.starList.get(0).selected);
        assertFalse(first.starList.get(0).selected);
    }
}
