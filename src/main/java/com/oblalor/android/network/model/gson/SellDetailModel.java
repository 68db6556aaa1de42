/*
 * Holds the response to a sell-car detail submission: phone, clue number, banner, uploaded photo
 * URLs, question-and-answer pairs and a valuation URL.
 */
package com.oblalor.android.network.model.gson;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 卖车详情提交model
 *
 */
public class SellDetailModel {

    //返回手机号
    public String phone;
    //返回的clue_id
    public String clueNum;
    //banner图片
    public String banner_pic;
    //拍照上传的url列表
    public List<String> pic_url = new ArrayList<>();

    /**
     * Unlike pic_url, this list has no initializer and stays null when absent.
     */
    public List<QuestionBean> question;
    //评估车主的url
    public String gujia_url;

    public static class QuestionBean {
        //问题
        public String ques;
        //回答
        public String anser;

    }
}
