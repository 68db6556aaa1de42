/*
 * Converts playback source descriptions between the map form sent from the Flutter side and
 * TTVideoEngine source objects, and turns engine sources back into JSON strings. Codecs and
 * resolutions travel as integer codes, so int2EncodeType/encodeType2Int and
 * int2Resolution/resolution2Int are paired tables that must stay exact inverses.
 * map2StrategySource picks a builder by "sourceType" (1 direct URLs, 0 vid plus play auth token),
 * and the JSON writers emit the same sourceType and key names. Unknown codec codes in either
 * direction, and unknown resolution codes read from a map, raise IllegalArgumentException, while
 * resolution2Int falls back to 6.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter.utils;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SourceUtils {
    /**
     * Writes a direct-URL source with the same key names map2DirectUrlSource reads, tagged
     * sourceType 1. Only the first URL item is written, and with no item the JSON holds just
     * sourceType and vid.
     */
    private static String directUrlSource2JSON(DirectUrlSource directUrlSource) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sourceType", 1);
            jsonObject.put("vid", directUrlSource.vid());
            DirectUrlSource.UrlItem urlItem = directUrlSource.firstItem();
            if (urlItem != null) {
                String[] urls = urlItem.getUrls();
                if (urls != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (String url : urls) {
                        jsonArray.put(url);
                    }
                    jsonObject.put("urls", jsonArray);
                }
                jsonObject.put("cacheKey", urlItem.getCacheKey());
                if (urlItem.getUrlExpires() != null)
                    jsonObject.put("urlExpiredTimes", new JSONArray(urlItem.getUrlExpires()));
                if (urlItem.getEncodeType() != null)
                    jsonObject.put("encodeType", encodeType2Int(urlItem.getEncodeType()));
                jsonObject.put("isHDRSource", false);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            // JSONException is wrapped as unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Inverse of int2EncodeType with the same three pairs, 0, 3 and 4. Codes 1 and 2 are unmapped
     * in both directions.
     */
    private static int encodeType2Int(String encodeType) {
        switch (encodeType) {
            case "h264": return 0;
            case "h265": return 3;
            case "h266": return 4;
            default:
                throw new IllegalArgumentException("unsupported encodeType! " + encodeType);
        }
    }

    /**
     * Returns null when the key is absent and throws ClassCastException if the value is not a
     * String.
     */
    public static String getDrmLicenseAuthToken(HashMap map) {
        return (String) map.get("drmLicenseAuthToken");
    }

    /**
     * Maps the codec code sent from Flutter to the engine's codec string, for example 4 gives
     * "h266". Any other code, including 1 or 2, throws.
     */
    public static String int2EncodeType(int encodeType) {
        switch (encodeType) {
            case 0: return "h264";
            case 3: return "h265";
            case 4: return "h266";
            default:
                throw new IllegalArgumentException("unsupported encodeType! " + encodeType);
        }
    }

    /**
     * Resolution code table, for example 9 gives HDR and 27 gives FourK_HDR. Each entry must match
     * resolution2Int in reverse. Codes below 0 or above 27 throw.
     */
    public static Resolution int2Resolution(int resolution) {
        switch (resolution) {
            case 0: return Resolution.Standard;
            case 1: return Resolution.High;
            case 2: return Resolution.SuperHigh;
            case 3: return Resolution.ExtremelyHigh;
            case 4: return Resolution.FourK;
            case 5: return Resolution.Auto;
            case 6: return Resolution.Undefine;
            case 7: return Resolution.L_Standard;
            case 8: return Resolution.H_High;
            case 9: return Resolution.HDR;
            case 10: return Resolution.TwoK;
            case 11: return Resolution.ExtremelyHigh_50F;
            case 12: return Resolution.TwoK_50F;
            case 13: return Resolution.FourK_50F;
            case 14: return Resolution.ExtremelyHigh_60F;
            case 15: return Resolution.TwoK_60F;
            case 16: return Resolution.FourK_60F;
            case 17: return Resolution.ExtremelyHigh_120F;
            case 18: return Resolution.TwoK_120F;
            case 19: return Resolution.FourK_120F;
            case 20: return Resolution.L_Standard_HDR;
            case 21: return Resolution.Standard_HDR;
            case 22: return Resolution.High_HDR;
            case 23: return Resolution.H_High_HDR;
            case 24: return Resolution.SuperHigh_HDR;
            case 25: return Resolution.ExtremelyHigh_HDR;
            case 26: return Resolution.TwoK_HDR;
            case 27: return Resolution.FourK_HDR;
            default:
                throw new IllegalArgumentException("unsupported resolution! " + resolution);
        }
    }

    /**
     * Returns null when "urls" is missing or empty, which is also what map2StrategySource returns
     * for such a sourceType 1 map. All URLs go into one UrlItem. "encodeType" must be present as
     * an Integer because it is unboxed for int2EncodeType.
     */
    @Nullable
    public static DirectUrlSource map2DirectUrlSource(HashMap map) {
        String vid = (String) map.get("vid");
        List<String> urls = (List<String>) map.get("urls");
        if (urls == null || urls.isEmpty()) return null;
        String[] urlsArray = urls.toArray(new String[0]);

        // Expiry times are optional, and a missing list is passed on as a null array.
        List<String> expires = (List<String>) map.get("urlExpiredTimes");
        String cacheKey = (String) map.get("cacheKey");
        String encodeType = int2EncodeType((Integer) map.get("encodeType"));
        String playAuth = (String) map.get("playAuth");
        return new DirectUrlSource.Builder()
                .setVid(vid)
                .addItem(
                        new DirectUrlSource.UrlItem.Builder()
                                .setUrls(urlsArray)
                                .setUrlExpires(expires != null ? expires.toArray(new String[0]) : null)
                                .setCacheKey(cacheKey)
                                .setEncodeType(encodeType)
                                .setPlayAuth(playAuth)
                                .build()
                )
                .build();
    }

    /**
     * Picks the builder from "sourceType": 1 builds direct URLs, 0 builds vid plus token, and any
     * other value yields null. The key must be present because the cast unboxes it.
     */
    public static StrategySource map2StrategySource(HashMap map) {
        int type = (int) map.get("sourceType");
        if (type == 1) {
            return map2DirectUrlSource(map);
        } else if (type == 0) {
            return map2VidSource(map);
        } else {
            return null;
        }
    }

    /**
     * Builds a vid source from the map, with "encodeType" and "resolution" as integer codes, for
     * example resolution 4 becomes FourK. Both must be present, since each is unboxed before
     * conversion.
     */
    public static VidPlayAuthTokenSource map2VidSource(HashMap map) {
        String vid = (String) map.get("vid");
        String playAuthToken = (String) map.get("playAuthToken");
        String encodeType = int2EncodeType((Integer) map.get("encodeType"));
        Resolution resolution = int2Resolution((Integer) map.get("resolution"));
        // read but not applied to the built source
        boolean isDash = (boolean) map.get("isDash");
        boolean isHLS = (boolean) map.get("isHLS");

        return new VidPlayAuthTokenSource.Builder()
                .setVid(vid)
                .setPlayAuthToken(playAuthToken)
                .setEncodeType(encodeType)
                .setResolution(resolution)
                .build();
    }

    /**
     * Inverse of int2Resolution, for example FourK gives 4. A null value, Undefine and any
     * resolution not listed all give 6 (Undefine's code) instead of throwing, so writing JSON
     * never fails on resolution.
     */
    public static int resolution2Int(Resolution resolution) {
        if (resolution == null) return 6;
        if (resolution == Resolution.Undefine) return 6;
        if (resolution == Resolution.Standard) return 0;
        if (resolution == Resolution.High) return 1;
        if (resolution == Resolution.SuperHigh) return 2;
        if (resolution == Resolution.ExtremelyHigh) return 3;
        if (resolution == Resolution.FourK) return 4;
        if (resolution == Resolution.HDR) return 9;
        if (resolution == Resolution.Auto) return 5;
        if (resolution == Resolution.L_Standard) return 7;
        if (resolution == Resolution.H_High) return 8;
        if (resolution == Resolution.TwoK) return 10;
        if (resolution == Resolution.ExtremelyHigh_50F) return 11;
        if (resolution == Resolution.TwoK_50F) return 12;
        if (resolution == Resolution.FourK_50F) return 13;
        if (resolution == Resolution.ExtremelyHigh_60F) return 14;
        if (resolution == Resolution.TwoK_60F) return 15;
        if (resolution == Resolution.FourK_60F) return 16;
        if (resolution == Resolution.ExtremelyHigh_120F) return 17;
        if (resolution == Resolution.TwoK_120F) return 18;
        if (resolution == Resolution.FourK_120F) return 19;
        if (resolution == Resolution.L_Standard_HDR) return 20;
        if (resolution == Resolution.Standard_HDR) return 21;
        if (resolution == Resolution.High_HDR) return 22;
        if (resolution == Resolution.H_High_HDR) return 23;
        if (resolution == Resolution.SuperHigh_HDR) return 24;
        if (resolution == Resolution.ExtremelyHigh_HDR) return 25;
        if (resolution == Resolution.TwoK_HDR) return 26;
        if (resolution == Resolution.FourK_HDR) return 27;
        return 6;
    }

    /**
     * Chooses the writer from the engine's own type tag and casts to the matching class. Any other
     * source type gives null.
     */
    public static String strategySource2JSON(StrategySource strategySource) {
        switch (strategySource.type()) {
            case DIRECT_URL_SOURCE: {
                return directUrlSource2JSON((DirectUrlSource) strategySource);
            }
            case VID_PLAY_AUTH_TOKEN_SOURCE: {
                return vidSource2JSON((VidPlayAuthTokenSource) strategySource);
            }
            default: return null;
        }
    }

    /**
     * Mirrors the keys map2VidSource reads, tagged sourceType 0. encodeType and resolution are
     * written only when the source has them set.
     */
    private static String vidSource2JSON(VidPlayAuthTokenSource strategySource) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sourceType", 0);
            jsonObject.put("vid", strategySource.vid());
            jsonObject.put("playAuthToken", strategySource.playAuthToken());
            if (strategySource.encodeType() != null)
                jsonObject.put("encodeType", encodeType2Int(strategySource.encodeType()));
            if (strategySource.resolution() != null)
                jsonObject.put("resolution", resolution2Int(strategySource.resolution()));
            return jsonObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
