/*
 * Supplies user and anchor profile features to a feature request by mapping each expected feature
 * name to a value. One lazily created instance holds two pieces of state: the last profile JSON
 * passed to updateUserProfile, and the offline feature JSON loaded by updateOfflineFeatures.
 * fillInputFeatures reads both, along with the parameter maps and app info in LSSettings, and
 * writes the results into the caller's JSONObject. Until a profile containing both
 * PlayerFeatureParam and AnchorFeatureParam has been set, fillInputFeatures returns its input
 * untouched. When the persistence config table is enabled, each non-null profile is also saved to
 * the database under the name UserProfile.
 */
package com.ss.videoarch.strategy.featureCenter.featureType;

import android.util.Log;

import com.ss.videoarch.strategy.dataCenter.config.LSSettings;
import com.ss.videoarch.strategy.dataCenter.strategyData.ConfigTableOperate;
import com.ss.videoarch.strategy.dataCenter.strategyData.DataWarehouse;
import com.ss.videoarch.strategy.dataCenter.strategyData.model.ConfigCacheInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeUserProfileCollector extends BaseTypeFeaturesCollector {
    /**
     * The field is volatile so that the double-checked locking in inst() cannot hand another
     * thread a reference to a partly constructed instance.
     */
    private static volatile TypeUserProfileCollector sInstance = null;

    private final String TAG = "UserProfileCollector";
    /**
     * Holds the last value passed to updateUserProfile, which may be null and so switch feature
     * filling off again.
     */
    private JSONObject mUserProfileFeature = null;
    /**
     * Replaced only by a successful parse; an empty or unparseable load keeps whatever was loaded
     * before.
     */
    private JSONObject mOfflineFeatures = null;

    private TypeUserProfileCollector() {
        mTypeKey = "TypeUserProfileFeature";
        // mFeatureConfigInfo is inherited, so the type name is applied only if the base class has
        // already created it.
        if (mFeatureConfigInfo != null) {
            mFeatureConfigInfo.mFeatureTypeName = "TypeUserProfileFeature";
        }
    }

    public static TypeUserProfileCollector inst() {
        if (sInstance == null) {
            synchronized (TypeUserProfileCollector.class) {
                if (sInstance == null) {
                    sInstance = new TypeUserProfileCollector();
                }
            }
        }
        return sInstance;
    }

    @Override
    public JSONObject fillInputFeatures(JSONObject inputFeatures, JSONArray expectedFeaturesArray, String videoId, String extraKey, JSONObject inputExtraFeatures) {
        if (mUserProfileFeature == null) {
            return inputFeatures;
        }

        // Both groups are required even if the requested features only use one of them, because
        // each case below reads its group without a null check.
        if (!mUserProfileFeature.has("PlayerFeatureParam") || !mUserProfileFeature.has("AnchorFeatureParam"))
            return inputFeatures;

        Map<String, Object> userParams = LSSettings.inst().mUserParams;
        Map<String, Object> anchorParams = LSSettings.inst().mAnchorParams;

        JSONObject playerFeatures = mUserProfileFeature.optJSONObject("PlayerFeatureParam");
        JSONObject anchorFeatures = mUserProfileFeature.optJSONObject("AnchorFeatureParam");

        // Each expected name is handled on its own, and the caller's object is written in place.
        for (int i = 0; i < expectedFeaturesArray.length(); i++) {
            String feature = expectedFeaturesArray.optString(i);

            try {
                // Named cases copy one profile key each; if that key is missing, the feature is
                // left out of the output rather than given a default. Values go through
                // convertStringToNumber, so "3" becomes 3 and an unparseable string becomes -1.
                switch (feature) {
                    case "USER-HighValueAnchor":
                        if (playerFeatures.has("high_value_anchor"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("high_value_anchor")).intValue());
                        break;
                    case "USER-HighValueUser":
                        if (playerFeatures.has("high_value_user"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("high_value_user")).intValue());
                        break;
                    case"USER-DefinitionPreference":
                        if (playerFeatures.has("definition_preference"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("definition_preference")).intValue());
                        break;
                    case "USER-WatchActivenessL1":
                        if (playerFeatures.has("watch_activeness_l1"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("watch_activeness_l1")).intValue());
                        break;
                    case "USER-PlayCount":
                        if (playerFeatures.has("play_cnt"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("play_cnt")).intValue());
                        break;
                    case "USER-Activeness":
                        if (playerFeatures.has("user_activeness"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("user_activeness")).intValue());
                        break;
                    case "USER-ValidDays":
                        if (playerFeatures.has("valid_days"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("valid_days")).intValue());
                        break;
                    case "USER-LaggingSensitivity":
                        if (playerFeatures.has("lagging_sensitivity"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("lagging_sensitivity")).doubleValue());
                        break;
                    case "USER-LowResolutionAvoid":
                        if (playerFeatures.has("low_resolution_avoid"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("low_resolution_avoid")).doubleValue());
                        break;
                    case "USER-FirstFrameTolerance":
                        if (playerFeatures.has("first_frame_tolerance"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("first_frame_tolerance")).intValue());
                        break;
                    case "USER-PlayTimeIn30Days":
                        if (playerFeatures.has("play_time_30days_sum"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("play_time_30days_sum")).intValue());
                        break;
                    case "USER-StreamCnt":
                        if (playerFeatures.has("stream_cnt"))
                            inputFeatures.put(feature, convertStringToNumber(playerFeatures.optString("stream_cnt")).intValue());
                        break;
                    case "ANCHOR-PushIn7Days":
                        if (anchorFeatures.has("push_day_7d"))
                            inputFeatures.put(feature, convertStringToNumber(anchorFeatures.optString("push_day_7d")).intValue());
                        break;
                    case "ANCHOR-pushIn7Days_offline":
                        // The offline value is looked up by the full feature name, not a profile
                        // key, and is -1 when that name is absent or no offline features are
                        // loaded.
                        inputFeatures.put(feature, (mOfflineFeatures != null) ? mOfflineFeatures.optInt(feature, -1) : -1);
                        break;
                    case "USER-HumanActivityRecognition": {
                        int hr;
                        if (inputExtraFeatures != null) {
                            // The value comes from the caller's extra features; -1 marks it as not
                            // supplied.
                            hr = inputExtraFeatures.optInt(feature, -1);
                        } else {
                            hr = -1;
                        }
                        inputFeatures.put(feature, hr);
                        break;
                    }
                    case "USER-LandScapeSwitch":
                        // -1 is the fallback when the app info has no entry for this key.
                        inputFeatures.put(feature, LSSettings.inst().getAppInfoForKey("USER-LandScapeSwitch", -1));
                        break;
                    default: {
                        // "PREFIX-name": look the lowercased name up in the user or anchor params
                        String[] subStrings = feature.split("-", 2);
                        // A name without a dash is skipped and left out of the output entirely,
                        // unlike an unknown prefix, which gets "none".
                        if (subStrings.length != 2)
                            continue;

                        String prefix = subStrings[0];
                        String key = subStrings[1].toLowerCase();

                        // Prefix matching is case-sensitive, while the key is lowercased to match
                        // the parameter map keys.
                        if (prefix.equals("USER")) {
                            if (userParams.containsKey(key))
                                inputFeatures.put(feature, userParams.get(key));
                            else
                                inputFeatures.put(feature, "none");
                        } else if (prefix.equals("ANCHOR")) {
                            if (anchorParams.containsKey(key))
                                inputFeatures.put(feature, anchorParams.get(key));
                            else
                                inputFeatures.put(feature, "none");
                        } else {
                            inputFeatures.put(feature, "none");
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                // A failed put affects only the current feature; the loop carries on with the
                // remaining names.
                e.printStackTrace();
            }

        }

        // The returned object is the same instance that was passed in, now holding the added
        // features.
        return inputFeatures;
    }

    public void updateOfflineFeatures() {
        String offlineFeatures = DataWarehouse.getOfflineFeatures();
        // An empty string is treated as "nothing to load", and the previous offline features stay
        // in place.
        if (!offlineFeatures.isEmpty()) {
            try {
                mOfflineFeatures = new JSONObject(offlineFeatures);
            } catch (Exception e) {
                Log.e(TAG, "Update Offline Features: " + e.getMessage());
            }
        } else {
            Log.i(TAG, "Update Offline Features: no offline features!");
        }
    }

    public void updateUserProfile(JSONObject userProfileFeature) {
        mUserProfileFeature = userProfileFeature;
        // Passing null clears the profile in memory but writes nothing to the config table.
        if (mUserProfileFeature != null && LSSettings.inst().mPersistenceConfigInfo.mConfigTableEnable == 1) {
            List<ConfigCacheInfo> configCacheInfoList = new ArrayList<>();
            ConfigCacheInfo userProfileConfigInfo = new ConfigCacheInfo();
            userProfileConfigInfo.mSettingsName = "UserProfile";
            // The whole profile is saved as its JSON text in a single entry.
            userProfileConfigInfo.mSettingsValue = mUserProfileFeature.toString();
            configCacheInfoList.add(userProfileConfigInfo);
            ConfigTableOperate.addSettingsConfigToDB(configCacheInfoList);
        }
    }

    /**
     * The presence of a "." decides the parse: "1.5" gives the Double 1.5, "12" gives the Integer
     * 12, and "abc", "1e3" or "3000000000" fail to parse and fall back to -1.
     */
    private Number convertStringToNumber(String str) {
        // -1 is returned whenever parsing fails, so it is also the value callers see for malformed
        // profile strings.
        Number num = -1;
        try
        {
            if (str.contains(".")) {
                num = Double.parseDouble(str);
            }
            else {
                num = Integer.parseInt(str);
            }
        }
        catch(NumberFormatException e)
        {
            e.printStackTrace();
        }
        return num;
    }

}
