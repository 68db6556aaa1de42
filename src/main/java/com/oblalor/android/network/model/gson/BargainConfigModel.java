/*
 * Holds parsed bargaining settings for one car source: the price, a calibration flag, display
 * titles and ratio tables keyed by price points.
 */
package com.oblalor.android.network.model.gson;

import java.util.List;
import java.util.Map;

public class BargainConfigModel {

    public int price = 0;  //车源价格
    public int calibration = 1; //是否需要校准砍价数据 0- 不校准 1-校准
    public String price_fromat;
    public String tag_name;
    public String brand_name;
    public String chexing_title;
    /**
     * Gson turns each JSON object key into a Float key here and in deal_ratio.
     */
    public Map<Float,String> bargain_price_title;
    public Map<Float,Float> deal_ratio;
    public List<Integer> advice_price;
    public List<String> unit_data;

}
