/*
 * Checks that the chat message adapter, given no custom-message adapter, shows a type-132 message
 * as the unsupported-message row. It builds one message inside a Robolectric activity and reads
 * the text of the row's content view.
 */
package com.cylavik.im.dealersdk.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageAdapterTest {

    /**
     * The dealer chat sets no custom message adapter: a custom (type 132) message shows the
     * unsupported row, as its view type says.
     */
    @Test
    public void customMessageWithoutCustomAdapterShowsTheUnsupportedRow() {
        // A set-up activity provides the context the adapter inflates its rows with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMsgEntity message = new ChatMsgEntity();
        message.setMsgSvrId(1L);
        message.setMsgType(132);
        message.setFrom("0");
        message.setContent("{}");
        List<ChatMsgEntity> messages = new ArrayList<>();
        messages.add(message);
        MessageAdapter adapter = new MessageAdapter(activity, messages, 1);

        // A null convert view makes the adapter inflate a fresh row. The FrameLayout parent lets
        // the inflater build layout params for it.
        View row = adapter.getView(0, null, new FrameLayout(activity));

        // The expected text comes from the string resource, so the check holds in whatever locale
        // the resources resolve to.
        assertEquals(activity.getString(R.string.un_support_msg_please_update_version),
                ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
    }
}
