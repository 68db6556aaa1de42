/*
 * Parses a JSON array of banner entries into BannerInfo objects, which are otherwise plain getters
 * and setters. The class carries DBTable with TABLE_NAME, and its four string fields carry
 * DBColumn names, while jsonStr and map carry none. getBannerInfosByJson builds one object per
 * array element. It always copies the image URL and type, copies the title and link only when they
 * are non-empty, and turns each entry's nested name list into a map of NValue keyed by type. The
 * parser never sets jsonStr.
 */
package com.oblalor.android.haoche_c.model;

import android.text.TextUtils;

import com.oblalor.android.util.AppLogger;
import com.oblalor.android.data.sqlite.DBColumn;
import com.oblalor.android.data.sqlite.DBTable;
import com.oblalor.android.data.sqlite.BaseDBModel;
import com.oblalor.android.haoche_c.model.options.NValue;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DBTable(name = BannerInfo.TABLE_NAME)
public class BannerInfo extends BaseDBModel {
    public static final String TABLE_NAME = "BannerInfo";
    // 图片url
    @DBColumn(name = "imgUrl")
    private String imgUrl;
    // 跳转类型
    @DBColumn(name = "type")
    private String type;
    // 标题
    @DBColumn(name = "title")
    private String title;
    // 目标url
    @DBColumn(name = "linkUrl")
    private String linkUrl;

    /**
     * 当前bannel对应的json字符串
     */
    private String jsonStr;

    /**
     * bannner对应的json数据中的name字段
     */
    private HashMap<String, NValue> map;

    /**
     * The returned list is never null. A JSON parse failure is logged under TABLE_NAME, and the
     * list keeps the entries finished before the failure, so an error at the third element yields
     * two banners.
     */
    public static ArrayList<BannerInfo> getBannerInfosByJson(String json) {
        ArrayList<BannerInfo> bannerInfos = new ArrayList<BannerInfo>();
        BannerInfo bannerInfo = null;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                bannerInfo = new BannerInfo();
                JSONObject object = array.optJSONObject(i);
                // optString gives an empty string for a missing key, so imgUrl and type become
                // empty rather than null.
                bannerInfo.setImgUrl(object.optString("imgUrl")); //图片连接
                bannerInfo.setType(object.optString("type"));//目标类型

                // Title and link are set only when non-empty, so banners without them keep null,
                // unlike imgUrl and type.
                if (!TextUtils.isEmpty(object.optString("title"))) {
                    bannerInfo.setTitle(object.optString("title")); // 标题
                }
                if (!TextUtils.isEmpty(object.optString("linkUrl"))) {
                    bannerInfo.setLinkUrl(object.optString("linkUrl")); // 目标连接
                }
                if (!TextUtils.isEmpty(object.optString("name"))) { // 处理json中的Name字段
                    HashMap<String, NValue> nameMap = new HashMap<String, NValue>();
                    // optString returns the value as JSON text, so the name field may be a nested
                    // array or a string holding one, and either form parses here.
                    JSONArray jsonArray = new JSONArray(object.optString("name"));
                    for (int m = 0; m < jsonArray.length(); m++) { // 以type为键存入map
                        JSONObject itemObject = (JSONObject) jsonArray.get(m);
                        String name = itemObject.optString("name");
                        String type = itemObject.optString("type");
                        String value = itemObject.optString("value");
                        NValue nValue = new NValue();
                        nValue.name = name;
                        nValue.value = value;
                        // The map is keyed by each item's type, so a repeated type keeps only its
                        // last item; for example, items with types a, b, a give two entries, and a
                        // holds the third item's name and value.
                        nameMap.put(type, nValue);
                    }
                    // When the name field is empty, map is left null rather than set to an empty
                    // map.
                    bannerInfo.setMap(nameMap);
                }
                bannerInfos.add(bannerInfo);
            }

        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return bannerInfos;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public HashMap<String, NValue> getMap() {
        return map;
    }

    public void setMap(HashMap<String, NValue> map) {
        this.map = map;
    }
}
