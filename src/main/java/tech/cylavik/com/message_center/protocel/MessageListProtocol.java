/*
 * Parses the data text into the messages of one group. It reads the "messages" array and keeps
 * mModels non-null after any successful parse.
 */
package tech.cylavik.com.message_center.protocel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.base.http.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.com.message_center.model.MessagelistModel;

/**
 * Answer of get_message_from_group_id: the messages of one group under "messages" of data.
 */
public class MessageListProtocol extends BaseProtocol {
    public List<MessagelistModel> mModels = new ArrayList<MessagelistModel>();

    @Override
    public boolean parseFromJSONProtocol(String data) {
        try {
            JSONObject object = JSON.parseObject(data);
            // When "messages" is absent, the list from a previous parse stays in place.
            if (object != null && object.containsKey("messages")) {
                mModels = JSON.parseArray(object.getString("messages"), MessagelistModel.class);
            }
            // parseArray can give null, for example when "messages" holds JSON null, so an empty
            // list takes its place.
            if (mModels == null) {
                mModels = new ArrayList<MessagelistModel>();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
