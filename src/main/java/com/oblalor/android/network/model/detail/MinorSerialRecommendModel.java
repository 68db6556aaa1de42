package com.oblalor.android.network.model.detail;

import java.util.List;

/**
 * Field names match JSON keys directly, including snake_case in ListBean.
 */
public class MinorSerialRecommendModel {

    /**
     * title : 文字标题
     * desc : 描述补充文字
     * text : 按钮
     * list : [{"image_url":"图片/车图","title":"车名称","text":"文字描述","icon":"icon","price":"价格","car_type":"carType","clue_id":"clueId","open_api":"跳转单页链接"}]
     */

    public String title;
    public String desc;
    public String text;
    public List<ListBean> list;

    /**
     * One recommended car.
     */
    public static class ListBean {
        /**
         * image_url : 图片/车图
         * title : 车名称
         * text : 文字描述
         * icon : icon
         * price : 价格
         * car_type : carType
         * clue_id : clueId
         * open_api : 跳转单页链接
         */

        public String image_url;
        public String title;
        public String text;
        public String icon;
        public String price;
        public String car_type;
        public String clue_id;
        public String open_api;
    }
}
