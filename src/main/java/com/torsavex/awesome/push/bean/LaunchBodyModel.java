/*
 * Carries the data of one push launch and turns it into a request parameter map. Callers fill a
 * Builder with setters and call build; the model keeps a reference to that Builder instead of
 * copying its fields, so later setter calls on the same Builder change what getRequestMap returns.
 * getRequestMap combines the eight Builder fields with device details read from DeviceInfoManager
 * at call time, plus a fixed platform value.
 */
package com.torsavex.awesome.push.bean;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable, so everything it refers to, including Builder, must serialize too. Builder is
 * Serializable as well.
 */
public class LaunchBodyModel implements Serializable{
    /**
     * This is the model's only state, and it is the same object that build was called on.
     */
    private Builder builder;

    /**
     * Returns the live Builder, so callers can read or change the fields it holds.
     */
    public Builder getBuilder() {
        return builder;
    }

    /**
     * Builds a new map on each call with fourteen keys: eight from the builder, five from the
     * device and one constant. For example, a Builder with only setAppId("a") gives appId "a" and
     * null for the other seven builder keys.
     */
    public HashMap<String, String> getRequestMap(){
        HashMap<String, String> requestMap = new HashMap<>();
        DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();
        // The read helpers take the builder explicitly; it is never null here, because the private
        // constructor is reached only through build(this).
        requestMap.put("appId", Builder.readAppId(builder));
        requestMap.put("messageId", Builder.readMessageId(builder));
        requestMap.put("providerId", Builder.readProviderId(builder));
        requestMap.put("deviceId", deviceInfoManager.getDeviceId());
        requestMap.put("platform", "android");
        requestMap.put("versionId", deviceInfoManager.getVersionName());
        requestMap.put("osv", deviceInfoManager.getSystemVersion());
        requestMap.put("model", deviceInfoManager.getModel());
        requestMap.put("factory", deviceInfoManager.getBrand());
        requestMap.put("pushTimestamp", Builder.readPushTimestamp(builder));
        requestMap.put("taskDes", Builder.readTaskDes(builder));
        requestMap.put("title", Builder.readTitle(builder));
        requestMap.put("message", Builder.readMessage(builder));
        requestMap.put("businessData", Builder.readBusinessData(builder));

        return requestMap;
    }



    /**
     * Private, so instances can come only from Builder.build.
     */
    private LaunchBodyModel(Builder builder) {
        this.builder = builder;
    }
    


    /**
     * Setters return this so calls can be chained, as in new
     * Builder().setAppId(a).setMessageId(m).build(). It is Serializable because the model holds it
     * as a field.
     */
    public static final class Builder implements Serializable {
        /**
         * Each field starts as null and stays null unless its setter is called.
         */
        private String appId;
        private String messageId;
        private String providerId;
        private String pushTimestamp;
        private String taskDes;
        private String title;
        private String message;
        private String businessData;

        public String getAppId() {
            return appId;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getProviderId() {
            return providerId;
        }

        public Builder setAppId(String val) {
            appId = val;
            return this;
        }

        public Builder setMessageId(String val) {
            messageId = val;
            return this;
        }

        public Builder setProviderId(String val) {
            providerId = val;
            return this;
        }

        /**
         * These package-private static readers let getRequestMap reach fields that have no public
         * getter.
         */
        static String readPushTimestamp(Builder builder) {
            return builder.pushTimestamp;
        }

        static String readTaskDes(Builder builder) {
            return builder.taskDes;
        }

        static String readTitle(Builder builder) {
            return builder.title;
        }

        static String readMessage(Builder builder) {
            return builder.message;
        }

        static String readBusinessData(Builder builder) {
            return builder.businessData;
        }

        public Builder setPushTimestamp(String val) {
            pushTimestamp = val;
            return this;
        }

        public Builder setTaskDes(String val) {
            taskDes = val;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }

        public Builder setMessage(String val) {
            message = val;
            return this;
        }

        public Builder setBusinessData(String val) {
            businessData = val;
            return this;
        }

        static String readAppId(Builder builder) {
            return builder.appId;
        }

        static String readMessageId(Builder builder) {
            return builder.messageId;
        }

        static String readProviderId(Builder builder) {
            return builder.providerId;
        }

        /**
         * Each call creates a new model, but every model from one Builder shares that Builder, so
         * all of them reflect its later changes.
         */
        public LaunchBodyModel build() {
            return new LaunchBodyModel(this);
        }

    }

}
