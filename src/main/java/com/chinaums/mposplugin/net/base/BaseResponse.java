/*
 * Base for parsed server responses. fromJson builds the concrete subclass with Gson and keeps the
 * source text. Parceling sends only the class name and that text, so the receiving side parses it
 * again into the same subclass. Subclasses decide what counts as an error and where the code and
 * message come from.
 */
package com.chinaums.mposplugin.net.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.chinaums.mposplugin.DebugLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class BaseResponse implements Parcelable {

    public abstract boolean isError();
    public abstract String getResultCode();
    public abstract String getResultMessage();

    /**
     * Transient, so Gson neither fills nor writes it. Only fromJson sets it, and writeToParcel
     * depends on it being set.
     */
    public transient String _rawJson;

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T extends BaseResponse> T fromJson(String json, Class<T> beanType) {
        T responseBean = gson.fromJson(json, beanType);
        responseBean._rawJson = json;
        return responseBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(_rawJson);
    }

    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>() {
        @SuppressWarnings("unchecked")
        public BaseResponse createFromParcel(Parcel source) {
            // Reads in the order writeToParcel wrote: class name first, then raw JSON. If the
            // class is unknown, it logs the error and returns null instead of a response.
            String className = source.readString();
            String rawJson = source.readString();
            Class clz;
            try {
                clz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                DebugLog.printError("反序列化出错：", e);
                return null;
            }
            return fromJson(rawJson, clz);
        }

        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
