/*
 * Binds a single vote-type chat message whose ext1 is unset through the live room's MessageAdapter
 * and checks that its row text comes out empty.
 */
package com.cylavik.liveroom.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.liveroom.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageAdapterTest {

    /** A vote message that comes without its link text (ext1) binds without a crash and shows no row text. */
    @Test
    public void voteMessageWithoutLinkTextBindsWithoutCrash() {
        // A set-up activity supplies the themed context that the row layouts inflate with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMsgEntity vote = new ChatMsgEntity();
        vote.setMsgType(1006);
        vote.setContent("主播发起了投票");
        List<ChatMsgEntity> messages = new ArrayList<>();
        messages.add(vote);
        MessageAdapter adapter = new MessageAdapter(activity, messages);

        // The view type comes from position 0, so the holder is the one made for this message's
        // type; a bare FrameLayout serves as parent.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.attention_tv)).getText().toString());
    }
}
