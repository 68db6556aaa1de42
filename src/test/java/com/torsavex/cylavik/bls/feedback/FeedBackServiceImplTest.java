package com.torsavex.cylavik.bls.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.api.FeedBackService.FeedBackShowModel;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackServiceImplTest {
    private final FeedBackService feedback = Common.getService(FeedBackService.class);

    /**
     * The buy list's survey card: with no server the home page's load leaves no card position (-1) and no cached
     * survey (""); closing a card is kept in the stored show history, and submitting its answers marks it submitted.
     */
    @Test
    public void closedAndSubmittedSurveyCardsAreRemembered() {
        feedback.loadFeedBack("buy_list_feedback");
        assertEquals(-1, feedback.getQuestionIndex("feed_feedback"));
        assertEquals("", feedback.getFeedBackKey());
        feedback.close(71);
        FeedBackShowModel shown = history().get(71);
        assertTrue(shown.isClickClose);
        assertEquals(1, shown.showTimeList.size());
        assertFalse(shown.isSubmit);
        feedback.submitFeedback(Collections.singletonMap("score", "5"), true, 71);
        assertTrue(history().get(71).isSubmit);
    }

    /** Question id 0 is never recorded; empty answers mark nothing; a submit without a show record records none. */
    @Test
    public void onlyRealAnswersOfShownQuestionsAreMarked() {
        feedback.close(0);
        feedback.close(72);
        feedback.submitFeedback(Collections.emptyMap(), true, 72);
        feedback.submitFeedback(Collections.singletonMap("score", "1"), true, 73);
        Map<Integer, FeedBackShowModel> history = history();
        assertNull(history.get(0));
        assertFalse(history.get(72).isSubmit);
        assertNull(history.get(73));
    }

    /** The show history as the app stores it ("feedBackShow"), keyed by question id. */
    private static Map<Integer, FeedBackShowModel> history() {
        return Bra.getInstance().getObject("feedBackShow", new TypeToken<Map<Integer, FeedBackShowModel>>() { }.getType());
    }
}
