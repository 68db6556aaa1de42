package tech.cylavik.com.message_center.model;

/**
 * One message group row of the message center: the group's title, its latest message and whether
 * the user has read it ("1" read).
 */
public class MessageGroupModel {
    public String title;
    /**
     * Epoch seconds as text.
     */
    public String created_at;
    public String message_body;
    public String is_read;
    public String group_id;
}
