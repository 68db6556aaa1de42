/*
 * Describes one cooperation section: a title, a category, a template type and a list of entries.
 * Each entry mixes parsed fields with fields the app fills itself, such as a target class, a type
 * and an image resource.
 */
package com.oblalor.android.network.model.gson;

import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作模块-列表model
 */

public class CoopListModel {

    //标题
    public String title;
    //模块数据
    public List<ListBean> list = new ArrayList<>();
    /**
     * Category of the section as an integer code.
     */
    public int category;
    //信息流列表的模版类型
    public int template_type;


    public static class ListBean {
        //实际字段
        public String title;
        public String imageUrl;
        public String value;
        public String url;
        public String needLogin;
        public StatisticTrack track;

        //补充字段-class-根据type-值
        public Class classez;
        //补充字段-数据类型
        public int type = 1;
        //普通文案
        public String desc;
        /**
         * Local drawable resource id, a client-side field alongside classez and type.
         */
        public int imageRes;

        /**
         * Gson can build entries through this constructor; type keeps its default of 1 unless set.
         */
        public ListBean() {
        }

        /**
         * Lets client code build an entry of a given type directly.
         */
        public ListBean(int type) {
            this.type = type;
        }
    }

}
