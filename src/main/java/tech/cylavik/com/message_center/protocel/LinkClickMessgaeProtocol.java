package tech.cylavik.com.message_center.protocel;

import com.mobile.base.http.BaseProtocol;

/**
 * Answer of insert_message_click_item; only code and message matter.
 */
public class LinkClickMessgaeProtocol extends BaseProtocol {

    @Override
    public boolean parseFromJSONProtocol(String data) {
        return true;
    }
}
