/*
 * Models an expression group and its entries parsed from JSON. parseListFromJSON fills the group
 * fields of the object it is called on. It also appends one new child per element of exp_list and
 * copies the group fields into each child. parseEntityFromJSON instead returns a fresh object for
 * a single entry. toString renders a JSON-like summary of the fields.
 */
package com.cylavik.im.model.entity;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BigExpEntity {
    protected String exp_group_id;
    protected String exp_group_icon;
    protected String exp_group_name;
    protected String exp_id;
    protected String exp_name;
    protected String exp_url;
    protected String exp_thumb;
    protected int width;
    protected int height;
    protected String extra;
    //最大图
    protected String native_large;
    //预览大图
    protected String native_preview;

    /**
     * Public and never set by either parser, so it stays 0 unless a caller assigns it.
     */
    public int msgType;

    /**
     * Filled only by parseListFromJSON, which appends without clearing, so parsing twice on one
     * object doubles the entries. getExpsList hands out this same list.
     */
    protected List<BigExpEntity> expsList = new ArrayList<>();

    public BigExpEntity() {

    }

    public String getExp_id() {
        return exp_id;
    }

    public String getExp_name() {
        return exp_name;
    }

    public String getExp_url() {
        return exp_url;
    }

    public String getExp_thumb() {
        return exp_thumb;
    }

    /**
     * Always returns this. On invalid JSON the JSONException is logged, and the object comes back
     * with its group fields and list unchanged.
     */
    public BigExpEntity parseListFromJSON(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString and optInt do not throw: a missing key yields an empty string or 0, so an
            // absent field looks the same as an empty one.
            exp_group_id = jsonObject.optString("exp_group_id");
            exp_group_name = jsonObject.optString("exp_group_name");
            exp_group_icon = jsonObject.optString("exp_group_icon");
            JSONArray jsonArray = jsonObject.optJSONArray("exp_list");
            // A missing or non-array exp_list leaves jsonArray null, so the loop does not run and
            // only the group fields are set.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                // An element that is not an object makes this cast throw ClassCastException, which
                // the catch below does not handle.
                JSONObject viewObject = (JSONObject) jsonArray.get(i);
                BigExpEntity tmpImView = new BigExpEntity();

                tmpImView.exp_id = viewObject.optString("exp_id");
                tmpImView.exp_name = viewObject.optString("exp_name");
                tmpImView.exp_url = viewObject.optString("exp_url");
                tmpImView.exp_thumb = viewObject.optString("exp_thumb");
                tmpImView.native_preview = viewObject.optString("native_preview");
                tmpImView.native_large = viewObject.optString("native_large");
                tmpImView.width = viewObject.optInt("width");
                tmpImView.height = viewObject.optInt("height");
                tmpImView.extra = viewObject.optString("extra");

                // Each child carries its group's id, name and icon. For example, with two entries
                // under group id "g1", both children report getExp_group_id() as "g1".
                tmpImView.exp_group_icon = exp_group_icon;
                tmpImView.exp_group_name = exp_group_name;
                tmpImView.exp_group_id = exp_group_id;
                expsList.add(tmpImView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(BigExpEntity.class.getSimpleName(),e,
                    "");
        }
        return this;
    }

    /**
     * Leaves this object untouched and builds a new entry. The entry's group fields stay null and
     * its expsList stays empty. Returns null when jsonString is not valid JSON.
     */
    public BigExpEntity parseEntityFromJSON(String jsonString) {
        BigExpEntity tmpImView = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            tmpImView = new BigExpEntity();
            tmpImView.exp_id = jsonObject.optString("exp_id");
            tmpImView.exp_name = jsonObject.optString("exp_name");
            tmpImView.exp_url = jsonObject.optString("exp_url");
            tmpImView.exp_thumb = jsonObject.optString("exp_thumb");
            tmpImView.native_preview = jsonObject.optString("native_preview");
            tmpImView.native_large = jsonObject.optString("native_large");
            tmpImView.width = jsonObject.optInt("width");
            tmpImView.height = jsonObject.optInt("height");
            tmpImView.extra = jsonObject.optString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(BigExpEntity.class.getSimpleName(),e,"");
            tmpImView = null;
        }
        return tmpImView;
    }

    public String getNative_preview() {
        return native_preview;
    }

    public String getNative_large() {
        return native_large;
    }

    public String getExp_group_id() {
        return exp_group_id;
    }

    public String getExp_group_name() {
        return exp_group_name;
    }

    public String getExp_group_icon() {
        return exp_group_icon;
    }

    public List<BigExpEntity> getExpsList() {
        return expsList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Values are inserted as they are, so a null field prints as "null" inside quotes and
        // width and height appear as quoted strings. native_preview and native_large are left out.
        return "{"
                + "\"exp_group_id\":" + "\"" + exp_group_id + "\""
                + ", \"exp_group_name\":" + "\"" + exp_group_name + "\""
                + ", \"exp_group_icon\":" + "\"" + exp_group_icon + "\""
                + ",\"exp_id\":\"" + exp_id + '\"'
                + ",\"exp_name\":\"" + exp_name + '\"'
                + ",\"exp_url\":\"" + exp_url + '\"'
                + ",\"exp_thumb\":\"" + exp_thumb + '\"'
                + ",\"width\":\"" + width + '\"'
                + ",\"height\":\"" + height + '\"'
                + ",\"extra\":\"" + extra + '\"'
                + '}';
    }

}
