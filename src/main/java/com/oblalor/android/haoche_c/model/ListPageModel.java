/*
 * Parses one list-page JSON response into car rows, page counters, a city list, an optional
 * series-tag row and recommended search words. parseFromJSON is the entry point: it calls
 * parseCarList, which fills this instance's fields and appends to listPage, using getCar to build
 * one CarModel per post. That result is then assigned back to listPage. Rows are appended, never
 * cleared, so parsing twice on one instance accumulates them. Parsing also adds to the static
 * NativeBuyFragment.totalPostListSize, which is shared by every instance.
 */
package com.oblalor.android.haoche_c.model;

import android.text.TextUtils;

import com.oblalor.android.util.Logger;
import com.oblalor.android.haoche_c.ui.main.fragment.NativeBuyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表页数据model
 */
public class ListPageModel {

    public static final String CAR_MODEL_NO_DATA = "car_modle_no_data";

    private int page;

    private int totalPage;

    /**
     * Set to listPage's size right after the posts are appended, so it excludes the series row
     * added later but includes rows left from an earlier parse.
     */
    private int count;

    public ArrayList<CarModel> listPage = new ArrayList<CarModel>();

    /**
     * optString leaves this as an empty string when the key is missing.
     */
    public String lastTime;

    /**
     * Replaced only when a non-empty allCitys array arrives; an empty array keeps the previous
     * cities.
     */
    public List<City> otherCities = new ArrayList<City>();

    /**
     * 搜索关联词
     */
    ArrayList<RecommendWordModel> recommendWords = new ArrayList<RecommendWordModel>();

    /**
     * Set to an empty string when the key is absent or JSON null, so it is non-null after a parse
     * that gets this far.
     */
    public String recommendWordImage;

    public String buyCarGuideUrl;

    public int total;

    public String desc;

    /**
     * Returns null for empty input or on any JSONException, otherwise listPage itself. The
     * sections are read in a fixed order (counters, posts, cities, tags, words, image), so an
     * exception partway through leaves the earlier fields already set.
     */
    private ArrayList<CarModel> parseCarList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 for a missing or non-numeric value, so page and totalPage default to
            // 0.
            setPage(jsonObject.optInt("page"));
            setTotalPage(jsonObject.optInt("totalPage"));
            total = jsonObject.optInt("total");
            lastTime = jsonObject.optString("lastTime");
            buyCarGuideUrl = jsonObject.optString("buy_car_guide_url");
            desc = jsonObject.optString("desc");

            // isNull is true for both an absent key and a JSON null. getJSONArray throws if the
            // value is not an array, which ends the whole parse with null.
            if (!jsonObject.isNull("postList")) {
                JSONArray carJson = jsonObject.getJSONArray("postList");
                JSONObject js;
                CarModel carModel;
                for (int i = 0; i < carJson.length(); i++) {
                    js = carJson.getJSONObject(i);
                    // js comes from getJSONObject and is never null here, so getCar always returns
                    // a model for it.
                    carModel = getCar(js);
                    listPage.add(carModel);
                }
                setCount(listPage.size());

                // Adds the whole size of listPage, so rows kept from an earlier parse are counted
                // again.
                NativeBuyFragment.totalPostListSize += listPage.size();
            }
            if (!jsonObject.isNull("allCitys")) {
                JSONArray allCitys = jsonObject.optJSONArray("allCitys");

                if (allCitys.length() > 0) {
                    otherCities.clear();
                }

                for (int i = 0; i < allCitys.length(); i++) {
                    City city = new City();
                    JSONObject jsonCity = allCitys.optJSONObject(i);
                    city.name = jsonCity.optString("name");
                    city.cityId = jsonCity.optString("cityId");
                    otherCities.add(city);
                }
            }
            if (!jsonObject.isNull("tagsList")) {
                JSONObject tagsList = jsonObject.optJSONObject("tagsList");

                if (tagsList != null) {
                    if (!tagsList.isNull("filterValue")) {
                        JSONArray filterValue = tagsList.optJSONArray("filterValue");
                        if (filterValue != null && filterValue.length() > 0) {

                            // One synthetic row carries every series tag; it is appended after the
                            // posts, so it ends up last, and is counted as 1 in the static total
                            // but not in count.
                            CarModel carModel = new CarModel();
                            carModel.setShowSeries(true);

                            JSONObject typein_item;
                            RelateCarSeries carseriesModel;
                            for (int i = 0; i < filterValue.length(); i++) {
                                carseriesModel = new RelateCarSeries();
                                typein_item = filterValue.optJSONObject(i);

                                // displayName, fieldName and customKey come from tagsList and are
                                // the same for every series. The remaining fields come from each
                                // filterValue item.
                                carseriesModel.displayName = tagsList.optString("displayName");
                                carseriesModel.fieldName = tagsList.optString("fieldName");
                                carseriesModel.customKey = tagsList.optString("customKey");
                                carseriesModel.value = typein_item.optString("value");
                                carseriesModel.icon = typein_item.optString("icon");
                                carseriesModel.brandValue = typein_item.optString("brand_value");
                                carseriesModel.brandName = typein_item.optString("brand_name");
                                carseriesModel.name = typein_item.optString("name");

                                carModel.relateCarSeriesList.add(carseriesModel);
                            }
                            listPage.add(carModel);
                            NativeBuyFragment.totalPostListSize += 1;
                        }
                    }
                }
            }
            if (!jsonObject.isNull("recommendWord")) {
                JSONArray recommendWord = jsonObject.getJSONArray("recommendWord");
                RecommendWordModel recommendModel;
                JSONObject recommendJson;
                int i = 0;
                while (i < recommendWord.length()) {
                    // An entry that is not an object, or whose filter is missing or not a JSON
                    // object, throws JSONException and ends the whole parse with null.
                    recommendJson = recommendWord.getJSONObject(i);
                    recommendModel = new RecommendWordModel();
                    // "filter" holds a JSON object encoded as a string. Only its first key is
                    // used, as tag_types, with that key's value as tag_value; for example
                    // {"brand":"x"} gives tag_types "brand" and tag_value "x". A word whose
                    // filter is an empty object is skipped.
                    JSONObject jsonObject2 = new JSONObject(recommendJson.optString("filter"));
                    // Each keys() call returns a fresh iterator, so the key read below is the same
                    // first key checked here.
                    if (!jsonObject2.keys().hasNext()) {
                        // i has to be advanced before continue, or the while loop would revisit
                        // this entry forever.
                        i++;
                        continue;
                    }
                    recommendModel.tag_types = jsonObject2.keys().next().toString();
                    recommendModel.tag_value = jsonObject2.optString(recommendModel.tag_types);
                    recommendModel.name = recommendJson.optString("name");

                    recommendWords.add(recommendModel);
                    i++;
                }
            }
            if (!jsonObject.isNull("recommendWordImage")) {
                recommendWordImage = jsonObject.optString("recommendWordImage");
            } else {
                recommendWordImage = "";
            }
        } catch (JSONException e) {
            // Logged at debug level only; the caller sees just the null result.
            Logger.d("ListPageModel", e.getMessage());
            return null;
        }
        return listPage;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String displayName;// 筛选列表名字

    public String fieldName;

    public String selectType;

    /**
     * 车型信息的model
     */
    public class CarModel {

        private String detailUrl;
        private String title;
        private String puid;
        private String licenseDate;
        private String price;
        private String msrp;
        private String roadHaul;
        private String thumbImg;
        private String cityName;// 来自地区；如“来自 重庆”
        private String carCityName;
        private String gearbox;
        /**
         * True only when new_post is the integer 1.
         */
        private boolean newPost;
        /**
         * optBoolean yields false when the key is absent.
         */
        private boolean nonlocal;
        public String clueId;

        /**
         * Holds at most two entries, keyed by text in arrival order; a repeated text replaces its
         * colour rather than adding an entry.
         */
        public LinkedHashMap<String, String> hotPamars = new LinkedHashMap<String, String>();

        public ArrayList<String> image_list = new ArrayList<String>();

        /**
         * Marks the synthetic row that shows relateCarSeriesList instead of a single car.
         */
        private boolean showSeries;

        /**
         * Only filled on the series row built in parseCarList.
         */
        public ArrayList<RelateCarSeries> relateCarSeriesList = new ArrayList<RelateCarSeries>();

        public class TopPromote {
            public String text;
            public String color;
        }

        public class BottomPromote {
            public String text;
            public String price;
        }

        /**
         * Created up front so getCar can write into getTop() and getBottom() directly.
         */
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

        public boolean isNonlocal() {
            return nonlocal;
        }

        public void setNonlocal(boolean nonlocal) {
            this.nonlocal = nonlocal;
        }

        public boolean isShowSeries() {
            return showSeries;
        }

        public void setShowSeries(boolean showSeries) {
            this.showSeries = showSeries;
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

        public boolean isNewPost() {
            return newPost;
        }

        public void setNewPost(boolean newPost) {
            this.newPost = newPost;
        }

        public String getGearbox() {
            return gearbox;
        }

        public void setGearbox(String gearbox) {
            this.gearbox = gearbox;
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

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCarCityName() {
            return carCityName;
        }

        public void setCarCityName(String carCityName) {
            this.carCityName = carCityName;
        }
    }

    /**
     * Returns null only for a null object. CarModel is an inner class, so it is created through
     * this ListPageModel. A JSONException is logged and the partly filled model still returned:
     * for example, a post without new_post keeps title through gearbox, while nonlocal, clueId,
     * promotions, params, images and cities stay at their defaults.
     */
    public CarModel getCar(JSONObject js) {
        if (js == null) {
            return null;
        }
        CarModel carModel = new CarModel();

        try {
            carModel.setTitle(js.optString("title"));
            carModel.setPuid(js.optString("puid"));
            carModel.setLicenseDate(js.optString("license_date"));
            carModel.setPrice(js.optString("price"));
            carModel.setMsrp(js.optString("msrp"));
            carModel.setRoadHaul(js.optString("road_haul"));
            carModel.setThumbImg(js.optString("thumb_img"));
            carModel.setDetailUrl(js.optString("detail_url"));
            carModel.setGearbox(js.optString("gearbox"));
            // getInt throws when new_post is missing or not numeric, which skips every field set
            // after this line.
            carModel.setNewPost(1 == js.getInt("new_post"));
            carModel.setNonlocal(js.optBoolean("nonlocal"));
            carModel.clueId = js.optString("clue_id");

            if (!js.isNull("top_promote")) {
                // The value is read as text and parsed again, so both a nested object and a
                // JSON-encoded string are accepted.
                String top = js.optString("top_promote");
                JSONObject topObj = new JSONObject(top);
                carModel.getTop().text = topObj.optString("text");
                carModel.getTop().color = topObj.optString("color");
            }

            if (!js.isNull("hot_params")) {
                JSONArray hot_params = js.optJSONArray("hot_params");
                JSONObject tmp;
                for (int i = 0; i < hot_params.length(); i++) {
                    // With params A, B, C, only A and B are kept. If A and B share the same text,
                    // the map stays at size 1 and C is read too.
                    if (carModel.hotPamars.size() < 2) {
                        tmp = hot_params.getJSONObject(i);
                        String text = tmp.optString("text");
                        String color = tmp.optString("color");
                        carModel.hotPamars.put(text, color);
                    } else {
                        break;
                    }
                }
            }

            if (!js.isNull("image_list")) {
                JSONArray image_list = js.optJSONArray("image_list");

                for (int i = 0; i < image_list.length(); i++) {
                    // optString turns non-string items into their text form.
                    String imageUrl = image_list.optString(i);
                    carModel.image_list.add(imageUrl);
                }

            }

            if (!js.isNull("bottom_promote")) {
                String bottom = js.optString("bottom_promote");
                JSONObject bottomObj = new JSONObject(bottom);
                carModel.getBottom().text = bottomObj.optString("text");
                carModel.getBottom().price = bottomObj.optString("price");
            }

            // Left null when the key is absent or JSON null, rather than an empty string.
            if (!js.isNull("city_name")) {
                String city_name = js.optString("city_name");
                carModel.setCityName(city_name);
            }

            if (!js.isNull("car_city_name")) {
                String car_city_name = js.optString("car_city_name");
                carModel.setCarCityName(car_city_name);
            }

        } catch (JSONException e) {
            Logger.d("ListPageModel", e.getMessage());
        }
        return carModel;
    }

    /**
     * The only static nested type here, so it can be created without a ListPageModel.
     */
    public static class City {
        public String name;
        public String cityId;
    }

    public class RecommendWordModel {
        public String tag_types;

        public String tag_value;

        public String name;

        public String imageUrl;
    }

    public class RelateCarSeries {

        public String displayName;// 显示名字

        public String fieldName;

        public String selectType;

        public String customKey;

        public String value;

        public String icon;

        public String brandValue;

        public String brandName;

        public String name;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller show up in this model.
     */
    public ArrayList<RecommendWordModel> getWordModels() {
        return recommendWords;
    }

    /**
     * listPage becomes null when json is empty or parsing throws, yet true is returned in every
     * case.
     */
    public boolean parseFromJSON(String json) {
        listPage = parseCarList(json);
        return true;
    }
}
