/*
 * Describes a hot car series entry (id, image, name, type, tag filter, title, link) and parses it
 * from JSON in two shapes. getCarHotModelsByJson reads the itemList of the second root node, where
 * each entry's filter object supplies the tag value. parseFromJSON reads one flat object whose own
 * value key supplies it. Both parsers copy title and link only when they are non-empty. Every
 * field carries a DBColumn name, and the class carries DBTable with TABLE_NAME.
 */
package com.oblalor.android.haoche_c.model;

import android.text.TextUtils;

import com.oblalor.android.util.AppLogger;
import com.oblalor.android.data.sqlite.DBColumn;
import com.oblalor.android.data.sqlite.DBTable;
import com.oblalor.android.data.sqlite.BaseDBModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DBTable(name = CarHotModel.TABLE_NAME)
public class CarHotModel extends BaseDBModel implements Serializable {
    public static final String TABLE_NAME = "CarHotInfo";
    //id
    @DBColumn(name = "id")
    public String id;
    //图片url
    @DBColumn(name = "imgUrl")
    public String imgUrl;
    //车系名称
    @DBColumn(name = "name")
    public String name;
    //类型标识
    @DBColumn(name = "type")
    public String type;

    /**
     * Receives the filter value from both parsers through setTagTypes.
     */
    @DBColumn(name = "tag_types")
    public String tag_types;

    @DBColumn(name = "title")
    public String title;

    @DBColumn(name = "linkUrl")
    public String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagTypes() {
        return tag_types;
    }

    public void setTagTypes(String tag_types) {
        this.tag_types = tag_types;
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

    /**
     * 从json字符串解析热门车系
     *
     * @param s jsonString
     * @return 热门车系列表
     */
    public static ArrayList<CarHotModel> getCarHotModelsByJson(String json) {
        // The returned list is never null. A missing second root node or a missing itemList gives
        // an empty list, and a JSON error is logged with the entries built so far kept.
        ArrayList<CarHotModel> list = new ArrayList<CarHotModel>();
        CarHotModel carHotModel = null;
        try {
            JSONArray rootJson = new JSONArray(json);//根节点
            // Uses index 1, not 0, because the series sit in the second root node; for example,
            // root [a, {itemList:[s1,s2]}] yields two models.
            JSONObject itemObject1 = rootJson.optJSONObject(1);
            if (itemObject1 != null) {
                JSONArray jsonArray = itemObject1.optJSONArray("itemList");
                JSONObject itemJsonObject = null;
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    itemJsonObject = jsonArray.optJSONObject(i);
                    carHotModel = new CarHotModel();
                    carHotModel.setId(itemJsonObject.optString("id"));  // 目标车系ID
                    carHotModel.setImgUrl(itemJsonObject.optString("imgUrl")); //图片连接
                    carHotModel.setName(itemJsonObject.optString("name"));// 目标车系name
                    carHotModel.setType(itemJsonObject.optString("type"));// 目标车系类型

                    // The filter value is taken as text and reparsed, so it may be a nested object
                    // or a string holding one. Only its value key is kept, as tag_types, and
                    // tag_types stays null when filter is empty.
                    if (!TextUtils.isEmpty(itemJsonObject.optString("filter"))) {// 处理json中的filter字段
                        JSONObject filterJsonObject = new JSONObject(itemJsonObject.optString("filter"));
                        carHotModel.setTagTypes(filterJsonObject.optString("value"));// 目标车系filter
                    }
                    // Title and link stay null when empty, whereas id, imgUrl, name and type
                    // become empty strings.
                    if (!TextUtils.isEmpty(itemJsonObject.optString("title"))) {
                        carHotModel.setTitle(itemJsonObject.optString("title")); // 标题
                    }
                    if (!TextUtils.isEmpty(itemJsonObject.optString("linkUrl"))) {
                        carHotModel.setLinkUrl(itemJsonObject.optString("linkUrl")); // 目标连接
                    }
                    list.add(carHotModel);
                }
            }
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return list;
    }

    /**
     * Expects the flat form, where value sits at the top level rather than inside filter as in the
     * list parser. Returns false and logs when the text is not a JSON object.
     */
    public boolean parseFromJSON(String jsonText) {
        boolean ret = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            setId(jsonObject.optString("id"));
            setImgUrl(jsonObject.optString("imgUrl"));
            setName(jsonObject.optString("name"));
            setType(jsonObject.optString("type"));
            setTagTypes(jsonObject.optString("value"));
            if (!TextUtils.isEmpty(jsonObject.optString("title"))) {
                setTitle(jsonObject.optString("title"));
            }
            if (!TextUtils.isEmpty(jsonObject.optString("linkUrl"))) {
                setLinkUrl(jsonObject.optString("linkUrl"));
            }
            ret = true;
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return ret;
    }
}
