/*
 * Log-reporting contract whose only member is JsonHubLogModel, a flat record that fastjson writes
 * and reads under the snake_case names in its annotations.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;

/**
 * 日志上报
 */
public interface IJsonHubService extends Service {
    class JsonHubLogModel {
        /**
         * The JSON key comes from the annotation, not the field name; for example, tsTime appears
         * as "ts".
         */
        @JSONField(name = "ts")
        public long tsTime;

        @JSONField(name = "app_id")
        public String appId;

        @JSONField(name = "app_name")
        public String appName;

        @JSONField(name = "app_package_name")
        public String appPackageName;

        /**
         * The field is named version but maps to "app_version".
         */
        @JSONField(name = "app_version")
        public String version;

        @JSONField(name = "device_info")
        public String deviceInfo;

        @JSONField(name = "user_info")
        public String userInfo;

        @JSONField(name = "log_type")
        public String logType;

        @JSONField(name = "log_level")
        public String logLevel;

        @JSONField(name = "log_tag")
        public String logTag;

        @JSONField(name = "log_data")
        public String logData;

        /**
         * logSceneScene maps to "log_scene"; renaming the field leaves the JSON key unchanged.
         */
        @JSONField(name = "log_scene")
        public String logSceneScene;

        @JSONField(name = "extra")
        public String extra;
    }
}
