/*
 * Describes one listed car (title, license date, price, guide price, mileage, image, detail link,
 * gearbox, clue id) along with a top and a bottom promotion, and parses it from JSON.
 * getCarInfoModelsList turns a JSON array into models, and parseFromJSON fills one model from an
 * object; both use the key constants declared here for the promotion blocks. The constructor
 * creates both promotion holders so the parsers can write through getTop() and getBottom()
 * directly. gearbox, clueId and the promotions carry no DBColumn, unlike the eight string columns.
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

/**
 * 车信息
 */
@DBTable(name = CarInfoModel.TABLE_NAME)
public class CarInfoModel extends BaseDBModel implements Serializable {
    public static final String TABLE_NAME = "CarInfo";
    //标题
    @DBColumn(name = "title")
    public String title;
    //上牌时间
    @DBColumn(name = "license_date")
    public String license_date;
    //价格
    @DBColumn(name = "price")
    public String price;
    //厂商指导价
    @DBColumn(name = "msrp")
    public String msrp;
    //详情页连接
    @DBColumn(name = "detail_url")
    public String detail_url;
    //路程
    @DBColumn(name = "road_haul")
    public String road_haul;
    //车辆id
    @DBColumn(name = "puid")
    public String puid;
    //图片url
    @DBColumn(name = "thumb_img")
    public String thumb_img;

    /**
     * 变速箱类型
     */
    public String gearbox;

    private TopPromote top;
    private BottomPromote bottom;

    /**
     * Both holders must exist before parsing, because the parsers assign getTop().text and
     * getBottom().text without creating anything. A car whose promotions are absent keeps holders
     * with null fields.
     */
    public CarInfoModel() {
        top = new TopPromote();
        bottom = new BottomPromote();
    }

    /**
     * These are JSON keys used by both parsers. PRICE is the key inside the bottom promotion,
     * while the car's own price is read with a literal key.
     */
    public static final String TOP_PROMOTE = "top_promote";
    public static final String BOTTOM_PROMOTE = "bottom_promote";
    public static final String TEXT = "text";
    public static final String PRICE = "price";

    public String getDetailUrl() {
        return detail_url;
    }

    public void setDetailUrl(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getLicenseDate() {
        return license_date;
    }

    public void setLicenseDate(String license_date) {
        this.license_date = license_date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMsrp() {
        return msrp;
    }

    public void setMsrp(String msrp) {
        this.msrp = msrp;
    }

    public String getRoadHaul() {
        return road_haul;
    }

    public void setRoadHaul(String road_haul) {
        this.road_haul = road_haul;
    }

    public String getThumbHmg() {
        return thumb_img;
    }

    public void setThumbHmg(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    /**
     * Returns null for null or empty text. Otherwise it returns a list; after a JSON error the
     * error is logged, and the list keeps the cars parsed before the failure.
     */
    public static ArrayList<CarInfoModel> getCarInfoModelsList(String json) {
        ArrayList<CarInfoModel> carInfoModels = null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        carInfoModels = new ArrayList<CarInfoModel>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            CarInfoModel carInfoModel = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                carInfoModel = new CarInfoModel();
                JSONObject object = jsonArray.optJSONObject(i);
                carInfoModel.setDetailUrl(object.optString("detail_url"));
                carInfoModel.setTitle(object.optString("title"));
                carInfoModel.setPuid(object.optString("puid"));
                carInfoModel.setLicenseDate(object.optString("license_date"));
                carInfoModel.setPrice(object.optString("price"));
                carInfoModel.setMsrp(object.optString("msrp"));
                carInfoModel.gearbox = object.optString("gearbox");
                carInfoModel.setRoadHaul(object.optString("road_haul"));
                carInfoModel.setThumbHmg(object.optString("thumb_img"));
                carInfoModel.clueId = object.optString("clue_id");
                JSONObject jsonObject = null;
                // The promotion must be a real nested object, because optJSONObject gives null for
                // a string value. A promotion sent as text is therefore skipped and keeps null
                // fields, unlike BuyCarModel, which reparses text.
                if (!object.isNull(TOP_PROMOTE) && object.optJSONObject(TOP_PROMOTE) != null) {
                    jsonObject = object.optJSONObject(TOP_PROMOTE);
                    carInfoModel.getTop().text = jsonObject.optString(TEXT);
                    carInfoModel.getTop().color = jsonObject.optString("color");
                }
                if (!object.isNull(BOTTOM_PROMOTE) && object.optJSONObject(BOTTOM_PROMOTE) != null) {
                    jsonObject = object.optJSONObject(BOTTOM_PROMOTE);
                    carInfoModel.getBottom().text = jsonObject.optString(TEXT);
                    carInfoModel.getBottom().price = jsonObject.optString(PRICE);
                }
                carInfoModels.add(carInfoModel);
            }
        } catch (JSONException e) {
            AppLogger.d(TABLE_NAME, e.getMessage());
        }
        return carInfoModels;
    }

    /**
     * Returns true when every step completes. A JSONException is swallowed without logging and
     * returns false, and any fields already set stay in place.
     */
    public boolean parseFromJSON(String jsonText) {
        boolean ret = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            setDetailUrl(jsonObject.optString("detail_url"));
            setTitle(jsonObject.optString("title"));
            setPuid(jsonObject.optString("puid"));
            setLicenseDate(jsonObject.optString("license_date"));
            setPrice(jsonObject.optString("price"));
            setMsrp(jsonObject.optString("msrp"));
            setRoadHaul(jsonObject.optString("road_haul"));
            setThumbHmg(jsonObject.optString("thumb_img"));
            gearbox = jsonObject.optString("gearbox");
            clueId = jsonObject.optString("clue_id");
            JSONObject jsonObj = null;
            // isNull guards both reads, so an absent or JSON-null promotion keeps its holder with
            // null fields.
            if (!jsonObject.isNull(TOP_PROMOTE)) {
                jsonObj = jsonObject.optJSONObject(TOP_PROMOTE);
                getTop().text = jsonObj.optString(TEXT);
                getTop().color = jsonObj.optString("color");
            }
            if (!jsonObject.isNull(BOTTOM_PROMOTE)) {
                jsonObj = jsonObject.optJSONObject(BOTTOM_PROMOTE);
                getBottom().text = jsonObj.optString(TEXT);
                getBottom().price = jsonObj.optString(PRICE);
            }
            ret = true;
        } catch (JSONException e) {
        }
        return ret;
    }

    public TopPromote getTop() {
        return top;
    }

    public void setTop(TopPromote top) {
        this.top = top;
    }

    public BottomPromote getBottom() {
        return bottom;
    }

    public void setBottom(BottomPromote bottom) {
        this.bottom = bottom;
    }

    /**
     * The promotion classes implement Serializable so a serialized CarInfoModel can carry its
     * promotions. Being non-static, each one also holds a reference to its enclosing model.
     */
    public class TopPromote implements Serializable {
        public String text;
        public String color;
    }

    public class BottomPromote implements Serializable {
        public String text;
        public String price;
    }

    /**
     * 车辆信息id
     */
    public String clueId;
}
