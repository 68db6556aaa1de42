/*
 * Richer message body whose fields fastjson binds by their @JSONField names, with nested beans for
 * the query block, data rows, buttons, car source entries and extra descriptions. Title and
 * subtitle come from the bound title and push_title fields, not from the base class fields.
 * query_params is not bound by name: extraConvert reads it from the raw JSON into a transient
 * field. getQueryParams exposes that field to callers that decide on push queries.
 */
package com.cylavik.message.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//直接继承messagebody，以前的title，subtitle就不要了
public class MessageBodyV2 extends MessageBody {
    @JSONField(name = "push_title")
    public String mPushTitle;
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "from_domain")
    public String fromDomain;
    @JSONField(name = "from_name")
    public String fromName;
    @JSONField(name = "from")
    public String from;
    @JSONField(name = "chatId")
    public String chatId;
    /**
     * The collection fields here and in DataBean start empty, so they stay non-null when the JSON
     * omits them.
     */
    @JSONField(name = "data")
    public List<DataBean> mData = new ArrayList<>();
    @JSONField(name = "query")
    public QueryBean mQuery;

    /**
     * Both getters read the fastjson-bound fields, so the values the base extraConvert stores in
     * tryTitle and trySubTitle are not returned.
     */
    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubTitle() {
        return mPushTitle;
    }

    /**
     * Null when the query block is absent or extraConvert has not filled mQueryParams.
     */
    @Override
    public JSONObject getQueryParams() {
        return mQuery != null ? mQuery.mQueryParams : null;
    }

    /**
     * Runs the base title parsing, then copies query.query_params from the raw JSON into mQuery.
     * This happens only if binding has already created mQuery. If either key is missing,
     * getJSONObject throws; the exception is caught and logged, and mQueryParams stays null.
     */
    @Override
    public void extraConvert(String messageBody) {
        super.extraConvert(messageBody);
        try {
            JSONObject root = new JSONObject(messageBody);
            if (mQuery != null) {
                JSONObject query = root.getJSONObject("query");
                mQuery.mQueryParams = query.getJSONObject("query_params");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class QueryBean {
        @JSONField(name = "query_more")
        public String mQueryMore;
        @JSONField(name = "query_desc")
        public String mQueryDesc;

        public transient JSONObject mQueryParams;
    }

    public static class DataBean {
        @JSONField(name = "desc")
        public String mDesc;
        @JSONField(name = "total")
        public String mTotal;
        @JSONField(name = "event")
        public Map<String, String> mEvent = new HashMap<>();
        @JSONField(name = "more_url")
        public String mMoreUrl;
        @JSONField(name = "btn")
        public Action mAction;
        @JSONField(name = "carSource")
        public List<MessageCarSourceBean> mCarSourceList = new ArrayList<>();
        @JSONField(name = "extend")
        public List<ExtendDesc> mExtendDesc = new ArrayList<>();

        public transient boolean mIsOnExpand = false; // 是否已经在展开状态
    }

    public static class Action {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "openapi")
        public String mOpenApi;
    }

    /**
     * Every value, prices and dates included, is kept as the string received.
     */
    public static class MessageCarSourceBean {
        @JSONField(name = "clue_id")
        public String mClueId;
        @JSONField(name = "domain")
        public String mDomain;
        @JSONField(name = "show_status")
        public String mShowStatus;
        @JSONField(name = "thumb_img")
        public String mThumbImg;
        @JSONField(name = "license_date")
        public String mLicenseDate;
        @JSONField(name = "road_haul")
        public String mRoadHaul;
        @JSONField(name = "new_price")
        public String mNewPrice;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "price")
        public String mPrice;
        @JSONField(name = "deal_price")
        public String mDealPrice;
        @JSONField(name = "puid")
        public String mPuid;
        @JSONField(name = "bargain_price")
        public String mBargainPrice;
        @JSONField(name = "follow_num")
        public String mFollowNum;
        @JSONField(name = "promote_price")
        public String mPromotePrice;
    }

    public static class ExtendDesc {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "content")
        public String mContent;
    }
}
