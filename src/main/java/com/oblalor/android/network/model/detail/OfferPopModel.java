/*
 * Holds the bid-result popup content: title, bid price, recommended price, car title, car link and
 * button text. Each field is read as display text.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class OfferPopModel {

    /**
     * title : 出价提交成功 ！
     * price : ¥4300万
     * recommendPrice : ¥3900万
     * carTitle : 奥迪A6L
     * button : 继续竞价
     */

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "recommendPrice")
    public String recommendPrice;

    @JSONField(name = "carTitle")
    public String carTitle;

    @JSONField(name = "carUrl")
    public String carUrl;

    @JSONField(name = "button")
    public String btnText;
}
