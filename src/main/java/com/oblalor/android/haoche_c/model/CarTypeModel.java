/*
 * Describes one car type option and fills it from a flat JSON object. value maps to auto_type, and
 * fieldName keeps its tag_types default unless the JSON supplies a non-empty one.
 */
package com.oblalor.android.haoche_c.model;

import android.text.TextUtils;

import com.oblalor.android.util.AppLogger;
import com.oblalor.android.data.sqlite.DBColumn;
import com.oblalor.android.data.sqlite.DBTable;
import com.oblalor.android.data.sqlite.BaseDBModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@DBTable(name = CarTypeModel.TABLE_NAME)
public class CarTypeModel extends BaseDBModel implements Serializable {
    public static final String TABLE_NAME = "CarTypeInfo";
    //type
    @DBColumn(name = "type")
    public String type;
    //id
    @DBColumn(name = "id")
    public String id;
    //车型
    @DBColumn(name = "name")
    public String name;
    //车型
    @DBColumn(name = "auto_type")
    public String auto_type;

    /**
     * Stays tag_types unless the JSON supplies a non-empty fieldName. It has no DBColumn, so it
     * exists only on the object.
     */
    public String fieldName = "tag_types";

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

    public String getAutoType() {
        return auto_type;
    }

    public void setAutoType(String auto_type) {
        this.auto_type = auto_type;
    }

    /**
     * Returns false and logs when jsonText is not a JSON object. Otherwise missing keys give empty
     * strings, except fieldName, which keeps its previous value.
     */
    public boolean parseFromJSON(String jsonText) {
        boolean ret = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            setType(jsonObject.optString("type"));
            setId(jsonObject.optString("id"));
            setName(jsonObject.optString("name"));
            setAutoType(jsonObject.optString("value"));
            if (!TextUtils.isEmpty(jsonObject.optString("fieldName"))) {
                fieldName = jsonObject.optString("fieldName");
            }
            ret = true;
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return ret;
    }
}
