package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LivePopCouponInfo {


    /**
     * These names match their raw JSON keys.
     */
    public int activity_id;
    //单车码(轮询弹窗会用到)
    public int mod_type;
    //是否展示(0:不展示；1:展示)
    public int enabled;

    /**
     * This holds the assets and texts for the float icon and the bubble.
     */
    @JSONField(name = "moduleInfo")
    public ModuleInfo moduleInfo;

    public String description;   //优惠券描述
    //1购买可用, 2司机可用, 3乘客可用, 4中腰部主播可用, 5进行中, 6等待开始, 7已结束, 99未完成
    public int status_value;
    //跳转
    public String action;     //跳转链接

    public static class ModuleInfo{
        //浮标图标（Lottie服务）
        public String live_tag;
        //商品图标（图片库）
        public String buy_icon;
        //商品描述
        public String buy_msg;
        //商品链接
        public String buy_url;
        //弹出窗标题
        public String bubble_title;
        //弹出窗文字
        public String bubble_text;
        //图片弹窗（图片库）
        public String popimage;
    }
}
