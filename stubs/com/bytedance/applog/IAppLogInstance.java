// Stand-in for the ByteDance AppLog analytics SDK: an AppLog instance. Local keeps the user id and
// header values in memory and sends nothing; it has no device id.
package com.bytedance.applog;

import java.util.HashMap;
import java.util.Map;

public interface IAppLogInstance {
    String getUserUniqueID();

    void setUserUniqueID(String id);

    String getDid();

    void setHeaderInfo(HashMap<String, Object> headers);

    class Local implements IAppLogInstance {
        private String mUserUniqueID;
        private final Map<String, Object> mHeaders = new HashMap<>();

        @Override
        public synchronized String getUserUniqueID() {
            return mUserUniqueID;
        }

        @Override
        public synchronized void setUserUniqueID(String id) {
            mUserUniqueID = id;
        }

        @Override
        public String getDid() {
            return null;
        }

        @Override
        public synchronized void setHeaderInfo(HashMap<String, Object> headers) {
            if (headers != null) {
                mHeaders.putAll(headers);
            }
        }
    }
}
