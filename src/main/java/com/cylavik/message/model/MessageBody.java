/*
 * Base message body holding a title and push title that extraConvert parses from raw JSON text; it
 * reports no query params.
 */
package com.cylavik.message.model;

import org.json.JSONObject;

public class MessageBody {
    public static final String MESSAGE_VERSION_NAME = "message_version";

    protected String tryTitle;//MessageBody结构的title
    protected String trySubTitle;//MessageBody结构的pushtitle
    public String message_version;

    public String getTitle() {
        return tryTitle;
    }

    public String getSubTitle() {
        return trySubTitle;
    }

    /**
     * Subclasses override this; a plain body always returns null, so callers treat it as having no
     * query params.
     */
    public JSONObject getQueryParams() {
        return null;
    }

    //解析title,subtitle
    public void extraConvert(String messageBody) {
        // optString turns a missing key into an empty string; unparsable text is logged and leaves
        // both fields unchanged.
        try {
            JSONObject json = new JSONObject(messageBody);
            tryTitle = json.optString("title");
            trySubTitle = json.optString("push_title");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
