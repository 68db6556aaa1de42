package com.cylavik.im.livechat.utils;

/**
 * Action Controll
 */

public class ActionControllUtil {

    /**
     * action type
     */
    //拍照
    public static final int PHOTO_ACTION = 1;
    //发图片
    public static final int IMG_ACTION = 2;
    //评价服务
    public static final int EVALUATE_ACTION = 3;
}
