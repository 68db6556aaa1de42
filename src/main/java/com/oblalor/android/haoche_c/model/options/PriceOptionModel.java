/*
 * Reads the price filter object into display fields, two numeric limits and two Tag lists held in
 * priceRang: the priceEnum options and the priceRange options.
 */
package com.oblalor.android.haoche_c.model.options;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceOptionModel {
    
    public String displayName;
    public String fieldName;
    public String customKey;
    public int minRatio;
    public int maxPrice;
    public String unit;
    
    /**
     * Null until getPriceModel gets a non-null object. Each call replaces it, so lists never carry
     * over from an earlier call.
     */
    public PriceRang priceRang;
    
    public String getFieldName() {
        return fieldName;
    }

    /**
     * filterValue must be present as an object, because it is used without a null check; the
     * priceEnum and priceRange arrays inside it are optional. optInt gives 0 for a missing or
     * non-numeric maxPrice or minRatio.
     */
    public void getPriceModel(JSONObject priceObject) {
        if (priceObject != null) {
            priceRang = new PriceRang();
            
            this.displayName = priceObject.optString("displayName");
            this.fieldName = priceObject.optString("fieldName");
            this.maxPrice = priceObject.optInt("maxPrice");
            this.minRatio = priceObject.optInt("minRatio");
            this.customKey = priceObject.optString("customKey");
            // The unit is fixed to 万 and is not read from the input.
            this.unit = "万";
            
            JSONObject filterValueObject = priceObject.optJSONObject("filterValue");
            JSONArray priceEnumArray = filterValueObject.optJSONArray("priceEnum");
            if (priceEnumArray != null) {
                for (int i = 0; i < priceEnumArray.length(); i++) {
                    JSONObject priceObj = priceEnumArray.optJSONObject(i);
                    Tag tag = new Tag();
                    tag.name = priceObj.optString("name");
                    tag.value = priceObj.optString("value");
                    priceRang.priceEnumList.add(tag);
                }
            }
            
            JSONArray priceRangeArray = filterValueObject.optJSONArray("priceRange");
            if (priceRangeArray != null) {
                for (int i = 0; i < priceRangeArray.length(); i++) {
                    JSONObject priceObj = priceRangeArray.optJSONObject(i);
                    Tag nValue = new Tag();
                    nValue.name = priceObj.optString("name");
                    nValue.value = priceObj.optString("value");
                    priceRang.priceRangeList.add(nValue);
                }
            }
        }
    }
    
    public class Price {
        public String name;
        public String value;
    }
    
    /**
     * Inner class tied to its PriceOptionModel. Both lists start empty, so an absent array leaves
     * an empty list.
     */
    public class PriceRang {
        public ArrayList<Tag> priceEnumList = new ArrayList<Tag>();
        public ArrayList<Tag> priceRangeList = new ArrayList<Tag>();
    }
}
