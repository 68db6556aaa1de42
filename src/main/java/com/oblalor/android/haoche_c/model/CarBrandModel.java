/*
 * Describes one car brand by icon, type, id (kept in minor) and name, and builds brand lists from
 * a nested JSON filter tree. getCarBrandModelsByJson takes the second item of the first root
 * node's itemList and turns each entry of that item's own itemList into a brand. parseFromJSON
 * fills one brand from a flat object. setIsAllBrand turns an instance into the all-brands choice,
 * and it is the only code that sets allBrand.
 */
package com.oblalor.android.haoche_c.model;

import com.oblalor.android.util.AppLogger;
import com.oblalor.android.data.sqlite.DBColumn;
import com.oblalor.android.data.sqlite.DBTable;
import com.oblalor.android.data.sqlite.BaseDBModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DBTable(name = CarBrandModel.TABLE_NAME)
public class CarBrandModel extends BaseDBModel implements Serializable {
    public static final String TABLE_NAME = "CarBrandInfo";
    @DBColumn(name = "icon")
    public String icon;

    /**
     * Sets the values for the all-brands entry: minor -1, type 1, an empty icon and the name 全部.
     * allBrand has no DBColumn, so the flag exists only on the object.
     */
    public void setIsAllBrand() {
        allBrand = true;
        minor = "-1";
        name = "全部";
        icon = "";
        type = "1";
    }

    //标识
    @DBColumn(name = "type")
    public String type;
    //品牌id
    @DBColumn(name = "minor")
    public String minor;

    private boolean allBrand = false;//是否全部品牌

    //品牌名
    @DBColumn(name = "name")
    public String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMinor() {
        return minor;
    }

    public boolean isAllBrand() {
        return allBrand;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Walks root[0].itemList[1].itemList. For example, root [{itemList:[x,{itemList:[b1,b2]}]}]
     * returns brands built from b1 and b2, and each entry's value becomes minor. Any exception on
     * the way is caught as Exception and logged, and the list built so far is returned.
     */
    public static ArrayList<CarBrandModel> getCarBrandModelsByJson(String json) {
        ArrayList<CarBrandModel> list = new ArrayList<CarBrandModel>();
        CarBrandModel carBrandModel = null;
        try {
            JSONArray rootJson = new JSONArray(json);//根节点
            JSONObject itemObject1 = rootJson.optJSONObject(0);//一级节点
            if (itemObject1 != null) {
                JSONArray JsonArray2 = itemObject1.optJSONArray("itemList");
                JSONObject itemJsonObject2 = JsonArray2.optJSONObject(1);//二级节点
                if (itemJsonObject2 != null) {
                    JSONArray JsonArray3 = itemJsonObject2.optJSONArray("itemList");
                    JSONObject itemJsonObject3 = null;
                    for (int i = 0; i < JsonArray3.length(); i++) {
                        itemJsonObject3 = JsonArray3.optJSONObject(i);//车品牌具体项
                        carBrandModel = new CarBrandModel();
                        carBrandModel.setIcon(itemJsonObject3.optString("icon"));
                        carBrandModel.setType(itemJsonObject3.optString("type"));
                        carBrandModel.setName(itemJsonObject3.optString("name"));
                        carBrandModel.setMinor(itemJsonObject3.optString("value"));
                        list.add(carBrandModel);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return list;
    }

    /**
     * Returns true only when jsonText parses as an object. Missing keys give empty strings, value
     * maps to minor as in the list parser, and allBrand is left untouched.
     */
    public boolean parseFromJSON(String jsonText) {
        boolean ret = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            setIcon(jsonObject.optString("icon"));
            setType(jsonObject.optString("type"));
            setName(jsonObject.optString("name"));
            setMinor(jsonObject.optString("value"));
            ret = true;
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return ret;
    }
}
