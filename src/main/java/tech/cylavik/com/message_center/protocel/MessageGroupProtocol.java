/*
 * Parses the data text into group rows. It reads the "messages" array and keeps mModels non-null
 * after any successful parse.
 */
package tech.cylavik.com.message_center.protocel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.base.http.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.com.message_center.model.MessageGroupModel;

/**
 * Answer of get_message_from_user_id: the groups of the user under "messages" of data.
 */
public class MessageGroupProtocol extends BaseProtocol {
    public List<MessageGroupModel> mModels = new ArrayList<MessageGroupModel>();

    @Override
    public boolean parseFromJSONProtocol(String data) {
        try {
            JSONObject object = JSON.parseObject(data);
            // When "messages" is absent, the list from a previous parse stays in place.
            if (object != null && object.containsKey("messages")) {
                mModels = JSON.parseArray(object.getString("messages"), MessageGroupModel.class);
            }
            // parseArray can give null, for example when "messages" holds JSON null, so an empty
            // list takes its place.
            if (mModels == null) {
                mModels = new ArrayList<MessageGroupModel>();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
