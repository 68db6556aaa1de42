/*
 * Describes one price-range option (id, name, type, and the range string kept in price). It parses
 * such options either from a nested JSON filter tree or from one flat object.
 * getCarPriceModelsByJson reads the first item of the first root node's itemList and maps each
 * entry of that item's own itemList, checking every level for null. parseFromJSON also reads
 * fieldName, which has no DBColumn and which the list parser does not set.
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

@DBTable(name = CarPriceModel.TABLE_NAME)
public class CarPriceModel extends BaseDBModel implements Serializable {
    public static final String TABLE_NAME = "CarPriceInfo";
    //id
    @DBColumn(name = "id")
    public String id;
    //名称
    @DBColumn(name = "name")
    public String name;
    //类型标识
    @DBColumn(name = "type")
    public String type;
    //区间车价格
    @DBColumn(name = "price")
    public String price;

    public String fieldName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Walks root[0].itemList[0].itemList. For example, root [{itemList:[{itemList:[p1,p2,p3]}]}]
     * gives three models, each with its value copied into price. A missing level gives an empty
     * list, and a JSON error is logged with the entries built so far kept.
     */
    public static ArrayList<CarPriceModel> getCarPriceModelsByJson(String json) {
        ArrayList<CarPriceModel> list = new ArrayList<CarPriceModel>();
        CarPriceModel carPriceModel = null;
        try {
            JSONArray rootJson = new JSONArray(json);//根节点
            JSONObject itemObject1 = rootJson.optJSONObject(0);//一级节点
            if (itemObject1 != null) {
                JSONArray JsonArray2 = itemObject1.optJSONArray("itemList");
                JSONObject itemJsonObject2 = JsonArray2 == null ? null : JsonArray2.optJSONObject(0);//二级节点
                if (itemJsonObject2 != null) {
                    JSONArray JsonArray3 = itemJsonObject2.optJSONArray("itemList");
                    JSONObject itemJsonObject3 = null;
                    for (int i = 0; JsonArray3 != null && i < JsonArray3.length(); i++) {
                        itemJsonObject3 = (JSONObject) JsonArray3.get(i);//价格具体项
                        carPriceModel = new CarPriceModel();
                        carPriceModel.setId(itemJsonObject3.optString("id"));
                        carPriceModel.setType(itemJsonObject3.optString("type"));
                        carPriceModel.setName(itemJsonObject3.optString("name"));
                        carPriceModel.setPrice(itemJsonObject3.optString("value"));
                        list.add(carPriceModel);
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return list;
    }

    /**
     * Returns true only when jsonText parses as an object. Missing keys, fieldName included, give
     * empty strings, and value maps to price as in the list parser.
     */
    public boolean parseFromJSON(String jsonText) {
        boolean ret = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            setId(jsonObject.optString("id"));
            setType(jsonObject.optString("type"));
            setName(jsonObject.optString("name"));
            setPrice(jsonObject.optString("value"));
            setFieldName(jsonObject.optString("fieldName"));
            ret = true;
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return ret;
    }
}
