/*
 * Plain data holder for one message group. It carries push and display titles, a list of entries
 * that each hold car-source items, a query block with raw JSON parameters, a linked
 * MessageGroupModel and a version string. All fields are public, and the class has no logic of its
 * own.
 */
package com.oblalor.android.network.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tech.cylavik.com.message_center.model.MessageGroupModel;

public class MsgGroupBodyModel {
    public String push_title;
    public String title;
    /**
     * Starts as an empty list, so it is never null unless the field is reassigned.
     */
    public List<DataBean> data=new ArrayList<>();
    public QueryBean query;
    public MessageGroupModel messageGroupModel;
    public String message_version;

    public static class DataBean {
        public String desc;
        public String total;
        public String more_url;
        /**
         * Also starts empty rather than null.
         */
        public List<CarSourceBean> carSource=new ArrayList<>();


        public static class CarSourceBean {
            public String follow_num;
            public String new_price;
            public String puid;
            public String show_status;
            public String clue_id;
            public String promote_price;
            public String price;
            public String deal_price;
            public String title;
            public String thumb_img;
        }


    }

    public static class QueryBean {
        /**
         * Kept as a raw JSONObject instead of being mapped to fields.
         */
        public JSONObject query_params;
        public String query_desc;
        public String query_more;

    }
}
