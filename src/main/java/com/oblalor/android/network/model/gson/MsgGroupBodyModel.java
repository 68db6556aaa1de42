/*
 * Groups a message-centre card: icon, title, latest push text and template, plus the
 * MessageGroupModel it was built from. Its data list holds blocks of recommended car sources, each
 * block with its own tip and total.
 */
package com.oblalor.android.network.model.gson;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.com.message_center.model.MessageGroupModel;

/**
 * 消息中心组model
 */

public class MsgGroupBodyModel {

    public String icon;
    public String title;
    //最新的消息内容
    public String push_title;
    //消息来自的模板头
    public String push_template;

    //保存传入的数据
    public MessageGroupModel messageGroupModel;

    /**
     * Starts as an empty list so callers see no entries rather than null when nothing is added.
     */
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean {
        public String desc;//	提示标语
        public String more_url;
        public String total;//	推荐车源总条数
        /**
         * Initialised empty like data, so a block without car sources has an empty list rather
         * than null.
         */
        public List<CarSourceBean> carSource = new ArrayList<>();

        public static class CarSourceBean {
            public String puid;//	车源puid
            public String clue_id;//	车源线索id
            public String title;//	车源描述标题
            public String thumb_img;//	车源缩略图url
            public String show_status;//	是否到任务点 0:未达到;1:达到
            public String follow_num;//	关注数量
            public String deal_price;//	优势价格
            public String price;//	底部价格
            public String promote_price;//	底部价格
            public String new_price;//	底部价格
        }

    }
}
