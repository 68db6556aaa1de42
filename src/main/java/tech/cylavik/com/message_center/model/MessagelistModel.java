package tech.cylavik.com.message_center.model;

import android.text.TextUtils;

/**
 * One message of a group; message_link is the page the message opens, empty when it has none.
 */
public class MessagelistModel {
    public String title;
    /**
     * Epoch seconds as text.
     */
    public String created_at;
    public String message_body;
    public String message_id;
    public String message_link;

    public boolean hasMessageLink() {
        return !TextUtils.isEmpty(message_link);
    }
}
