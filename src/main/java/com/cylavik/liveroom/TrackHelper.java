/*
 * Builds string maps of tracking parameters, and each call returns a new HashMap that mixes its
 * arguments with the shared static context fields. Those fields start as empty strings and are
 * read at build time, so a map carries whatever values they hold when its builder runs. For
 * example, reportMonitorTrack in LiveVideoManager passes its elapsed seconds to liveTimeParams.
 */
package com.cylavik.liveroom;

import java.util.HashMap;

public class TrackHelper {

    /**
     * These public mutable statics are shared by all builders; a change affects every map built
     * afterwards but not maps already returned.
     */
    public static String groupId = "";
    public static String sceneId = "";
    public static String niming = "";
    public static String networkStatus = "";

    /**
     * Four keys: time and playUrl from the arguments, plus the shared groupId and sceneId.
     */
    public static HashMap<String, String> playTrackParams(String playTime, String playUrl) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("time", playTime);
        stringStringHashMap.put("playUrl", playUrl);
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        return stringStringHashMap;
    }

    /**
     * The same four keys as playTrackParams, plus isfirst, which carries the success argument.
     */
    public static HashMap<String, String> playFirstTrackParams(String playTime, String playUrl, String success) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("time", playTime);
        stringStringHashMap.put("playUrl", playUrl);
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        stringStringHashMap.put("isfirst", success);
        return stringStringHashMap;
    }

    /**
     * Holds only the shared groupId and sceneId, with no call-specific values.
     */
    public static HashMap<String, String> baseParams() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        return stringStringHashMap;
    }

    /**
     * Holds all four shared fields plus time; the caller supplies time already formatted, such as
     * "125" for seconds.
     */
    public static HashMap<String, String> liveTimeParams(String playTime) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        stringStringHashMap.put("niming", niming);
        stringStringHashMap.put("networkStatus", networkStatus);
        stringStringHashMap.put("time", playTime);
        return stringStringHashMap;
    }

    /**
     * success is stored as given, so callers choose its text form.
     */
    public static HashMap<String, String> playResultParams(String playUrl, String success) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        stringStringHashMap.put("niming", niming);
        stringStringHashMap.put("networkStatus", networkStatus);
        stringStringHashMap.put("playUrl", playUrl);
        stringStringHashMap.put("success", success);
        return stringStringHashMap;
    }

    /**
     * The params argument is stored under imUid, and niming is left out, unlike the result builder
     * below.
     */
    public static HashMap<String, String> imParams(String params, String success) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        stringStringHashMap.put("networkStatus", networkStatus);
        stringStringHashMap.put("success", success);
        stringStringHashMap.put("imUid", params);
        return stringStringHashMap;
    }

    /**
     * Nine keys: the four shared fields, imUid from params, and success, code, msg and playstatus
     * as passed.
     */
    public static HashMap<String, String>  imResultParams(String params, String success, String code, String msg, String playstatus){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("groupId", groupId);
        stringStringHashMap.put("sceneId", sceneId);
        stringStringHashMap.put("niming", niming);
        stringStringHashMap.put("networkStatus", networkStatus);
        stringStringHashMap.put("imUid", params);
        stringStringHashMap.put("success", success);
        stringStringHashMap.put("code", code);
        stringStringHashMap.put("msg", msg);
        stringStringHashMap.put("playstatus", playstatus);
        return stringStringHashMap;
    }
}
