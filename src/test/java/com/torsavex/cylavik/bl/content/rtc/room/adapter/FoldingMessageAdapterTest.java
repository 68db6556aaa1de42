/*
 * Binds a vote message (type 1006) that has content but no ext1 through FoldingMessageAdapter into
 * an RtcFoldingMessageView. It checks that the view's text ends up empty instead of the bind
 * throwing.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.torsavex.cylavik.bl.content.rtc.view.RtcFoldingMessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoldingMessageAdapterTest {

    /** A folded vote message that comes without its link text (ext1) binds without a crash and shows no text. */
    @Test
    public void voteMessageWithoutLinkTextBindsWithoutCrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtcFoldingMessageView view = new RtcFoldingMessageView(activity);
        ChatMsgEntity vote = new ChatMsgEntity();
        vote.setMsgType(1006);
        vote.setContent("主播发起了投票");

        // The assertion reads the passed view's text right after addData, so the adapter writes
        // into that view directly and no list setup is involved.
        new FoldingMessageAdapter(activity, view).addData(vote);

        assertEquals("", view.getmTextView().getText().toString());
    }
}
