/*
 * Parses one page of the buy-car list response into CarModel objects and keeps that response's
 * page number and total page count. getList reads page and totalPage first, then walks postList
 * and hands each element to parseCarModel. parseCarModel copies the flat string fields plus the
 * optional top and bottom promotion objects. Parsed cars accumulate in the carModels list owned by
 * this instance. CarModel and its promotion classes are inner classes, so each car belongs to the
 * BuyCarModel that built it.
 */
package com.oblalor.android.haoche_c.model;

import android.text.TextUtils;

import com.oblalor.android.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 买车列表页面
 */
public class BuyCarModel {
    private int page;
    private int totalPage;
    /**
     * Each getList call appends to this same list instead of replacing it, so parsing two pages of
     * 20 posts leaves 40 entries, and both calls return this one list.
     */
    ArrayList<CarModel> carModels = new ArrayList<CarModel>();

    /**
     * Returns null for null or empty text and on any JSON error. page and totalPage may already be
     * updated when a missing postList makes getJSONArray throw.
     */
    public ArrayList<CarModel> getList(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                setPage(jsonObject.optInt("page"));
                setTotalPage(jsonObject.optInt("totalPage"));
                JSONArray jsonArray = jsonObject.getJSONArray("postList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // parseCarModel returns null when a promotion block fails to parse, and that
                    // null is still added to the list.
                    CarModel carModel = parseCarModel(object);
                    carModels.add(carModel);
                }
                return carModels;
            } catch (JSONException e) {
                AppLogger.d("BuyCarModel", e.getMessage());
            }
        }
        return null;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns null for a null object or when a promotion block cannot be parsed. String fields
     * missing from the JSON become empty strings.
     */
    private CarModel parseCarModel(JSONObject object) {
        if (object != null) {
            try {
                CarModel carModel = new CarModel();
                carModel.setTitle(object.optString("title"));
                carModel.setPuid(object.optString("puid"));
                carModel.setLicenseDate(object.optString("license_date"));
                carModel.setPrice(object.optString("price"));
                carModel.setMsrp(object.optString("msrp"));
                carModel.setRoadHaul(object.optString("road_haul"));
                carModel.setThumbImg(object.optString("thumb_img"));
                carModel.setDetailUrl(object.optString("detail_url"));
                carModel.clueId = object.optString("clue_id");
                // isNull is true for an absent key or a JSON null, in which case the promotion
                // keeps its default empty fields. Otherwise the value is taken as text and
                // reparsed, which accepts either a nested object or a string holding one.
                if (!object.isNull("top_promote")) {
                    String top_promote = object.optString("top_promote");
                    JSONObject strJson = new JSONObject(top_promote);
                    carModel.getTop().text = strJson.optString("text");
                    carModel.getTop().color = strJson.optString("color");
                }
                // The bottom promotion is handled the same way, but it carries a price instead of
                // a color.
                if (!object.isNull("bottom_promote")) {
                    String top_promote1 = object.optString("bottom_promote");
                    JSONObject strJson1 = new JSONObject(top_promote1);
                    carModel.getBottom().text = strJson1.optString("text");
                    carModel.getBottom().price = strJson1.optString("price");
                }
                return carModel;
            } catch (JSONException e) {
                AppLogger.d("BuyCarModel", e.getMessage());
            }
        }
        return null;
    }

    /**
     * This is a non-static inner class, so new instances need an enclosing BuyCarModel. top and
     * bottom start as empty objects so the parser can fill them in place.
     */
    public class CarModel {
        private String title;
        private String puid;
        public String clueId;
        private String licenseDate;
        private String price;
        private String msrp;
        private String roadHaul;
        private String thumbImg;
        private String detailUrl;
        private TopPromote top = new TopPromote();
        private BottomPromote bottom = new BottomPromote();

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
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
            return licenseDate;
        }

        public void setLicenseDate(String licenseDate) {
            this.licenseDate = licenseDate;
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
            return roadHaul;
        }

        public void setRoadHaul(String roadHaul) {
            this.roadHaul = roadHaul;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public class TopPromote {
            public String text;
            public String color;
        }

        public class BottomPromote {
            public String text;
            public String price;
        }
    }
}
