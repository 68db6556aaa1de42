package tech.cylavik.com.message_center.protocel;

import com.mobile.base.http.BaseProtocol;

/**
 * Answer of get_un_read_message_count_from_user; data is the count as text.
 */
public class UnReadMessgaeCountProtocol extends BaseProtocol {
    public String messageCount;

    @Override
    public boolean parseFromJSONProtocol(String data) {
        messageCount = data;
        return true;
    }
}
