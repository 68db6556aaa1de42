package com.oblalor.android.network.model.gson;

/**
 *
 * 卖车线索model
 *
 */
public class SellClueModel {

    //请求成功返回的url
    public String collect_url;

}
