package com.ss.videoarch.strategy.featureCenter.featureType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the per-type feature collectors. mTypeKey names the feature type; fillInputFeatures adds
 * the type's values for the expected feature names to inputFeatures and returns it.
 */
public abstract class BaseTypeFeaturesCollector {

    /** Config of one feature type; mFeatureTypeName is the type's name. */
    public static class FeatureConfigInfo {
        public String mFeatureTypeName;
    }

    protected String mTypeKey;
    protected FeatureConfigInfo mFeatureConfigInfo = new FeatureConfigInfo();

    public abstract JSONObject fillInputFeatures(JSONObject inputFeatures, JSONArray expectedFeaturesArray, String videoId, String extraKey, JSONObject inputExtraFeatures);
}
