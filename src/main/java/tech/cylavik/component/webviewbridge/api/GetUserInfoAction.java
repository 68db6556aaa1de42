/*
 * Returns the user details held by this action to the page. The constructor that takes a UserInfo
 * supplies the data. The no-argument constructor leaves it null, and then execute returns an empty
 * JSON object. Any parameters are accepted.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoAction extends BaseJsAction {
    private UserInfo mUserInfo;

    public GetUserInfoAction(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public GetUserInfoAction() {

    }

    @Override
    public Object execute(Activity activity) {
        // JSONObject.put with a null value removes the key, so unset fields are left out of the
        // reply.
        JSONObject object = new JSONObject();
        if (mUserInfo != null) {
            try {
                object.put("username", mUserInfo.userName);
                object.put("phone", mUserInfo.phone);
                object.put("user_id", mUserInfo.userId);
                // longUserId is exposed under the gz_user_id key.
                object.put("gz_user_id", mUserInfo.longUserId);
                object.put("email", mUserInfo.email);
                object.put("token", mUserInfo.token);
                object.put("enPhone", mUserInfo.enPhone);
                object.put("maskPhone", mUserInfo.maskPhone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    @Override
    public boolean checkParams(Object object) {
        return true;
    }

    @Override
    public String getActionName() {
        return "getUserInfo";
    }

    /**
     * Non-static inner class, so instances can only be created through an enclosing
     * GetUserInfoAction.
     */
    public class UserInfo implements Serializable {
        public String userName;
        public String phone;
        public String email;
        public String userId;
        public String longUserId;
        public String token;
        public String enPhone;
        public String maskPhone;
    }
}
