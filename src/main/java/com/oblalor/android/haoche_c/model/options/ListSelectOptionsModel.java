/*
 * Splits the full filter-options payload, a JSON array, into one model per filter. A JSON object
 * element is routed by its fieldName to the sort, brand, price, license date or city parser. A
 * JSON array element is passed to AdvanceOptionModel. Results are kept in fields read through the
 * getters, except cityOptionModel, which is a public field with no setter.
 */
package com.oblalor.android.haoche_c.model.options;

import com.oblalor.android.utils.LogUtils;
import com.oblalor.android.network.model.LicenseDateModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListSelectOptionsModel {
    private SortOptionModel sortModel;
    private BrandOptionModel brandModel;
    private PriceOptionModel priceModel;
    private LicenseDateModel licenseDateModel;
    private AdvanceOptionModel moreModel;

    /**
     * Null until an element whose fieldName is city_filter has been parsed.
     */
    public CityOptionModel cityOptionModel;

    public LicenseDateModel getLicenseDateModel() {
        return licenseDateModel;
    }

    public void setLicenseDateModel(LicenseDateModel licenseDateModel) {
        this.licenseDateModel = licenseDateModel;
    }

    public SortOptionModel getSortModel() {
        return sortModel;
    }

    public void setSortModel(SortOptionModel sortModel) {
        this.sortModel = sortModel;
    }

    public BrandOptionModel getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(BrandOptionModel brandModel) {
        this.brandModel = brandModel;
    }

    public PriceOptionModel getPriceModel() {
        return priceModel;
    }

    public void setPriceModel(PriceOptionModel priceModel) {
        this.priceModel = priceModel;
    }

    public AdvanceOptionModel getMoreModel() {
        return moreModel;
    }

    public void setMoreModel(AdvanceOptionModel moreModel) {
        this.moreModel = moreModel;
    }

    public ListSelectOptionsModel() {
    }

    /**
     * Returns false on any JSONException and keeps the models set before it. Other runtime
     * exceptions from the sub-parsers are not caught and reach the caller. A later element with
     * the same fieldName replaces the model built from an earlier one.
     */
    public boolean parseFromJSON(String json) {

        try {
            JSONArray rootArray = new JSONArray(json);
            for (int i = 0; i < rootArray.length(); i++) {

                // getString turns each element into text, so its first character tells objects
                // from arrays. Numbers and strings that start with neither character are skipped.
                // A plain string that starts with { makes getJSONObject throw, which ends the
                // parse with false.
                String item = rootArray.getString(i);
                if (item.startsWith("{")) {
                    JSONObject itemField = rootArray.getJSONObject(i);
                    if (itemField != null) {
                        // optString returns an empty string when fieldName is absent, so equals is
                        // never called on null. Such an element falls through to the log branch.
                        String fieldName = itemField.optString("fieldName");

                        if (fieldName.equals("order")) {
                            SortOptionModel sortModel = new SortOptionModel();
                            sortModel.getSortModel(itemField);
                            setSortModel(sortModel);
                        } else if (fieldName.equals("minor")) {
                            BrandOptionModel carBrand = new BrandOptionModel();
                            carBrand.getBrandModel(itemField);
                            setBrandModel(carBrand);
                        } else if(fieldName.equals("priceRange")){
                            PriceOptionModel priceOptionModel = new PriceOptionModel();
                            priceOptionModel.getPriceModel(itemField);
                            setPriceModel(priceOptionModel);
                        } else if(fieldName.equals("license_date")){
                            LicenseDateModel licenseDateModel = new LicenseDateModel();
                            licenseDateModel.parseFromJSON(itemField.toString());
                            setLicenseDateModel(licenseDateModel);
                        } else if (fieldName.equals(CityOptionModel.fieldName)) {
                            cityOptionModel = new CityOptionModel();
                            cityOptionModel.parseFromJSON(itemField.toString());
                        } else {
                            LogUtils.d("display name is error : ", fieldName);
                        }
                    }
                } else if (item.startsWith("[")){
                    AdvanceOptionModel moreModel = new AdvanceOptionModel();
                    // The element's text is parsed again into a new JSONArray for
                    // AdvanceOptionModel.
                    moreModel.getMoreModel(new JSONArray(rootArray.getString(i)));
                    setMoreModel(moreModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
