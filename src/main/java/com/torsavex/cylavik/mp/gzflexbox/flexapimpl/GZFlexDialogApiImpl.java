/*
 * Per-dialog action handler: it holds the popup id and a close callback set by the host, and
 * routes template actions to LbsService, PushService and the static track and open-page helpers.
 * setPopId must be called before saveDialogDndOption or saveDialogBehavior, since both pass the
 * stored popId, which is 0 until set. Each click-tracking method builds a small map of extra
 * parameters and hands it to TrackFlexApiImpl.reportClickTrack, which merges it into the parsed
 * track JSON.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.PushService;

import java.util.HashMap;
import java.util.Map;

public class GZFlexDialogApiImpl {

    private int popId;
    private DialogFlexCallBack mCallBack;

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public void setCallBack(DialogFlexCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Does nothing when no callback is set, so a close click that arrives before setCallBack is
     * dropped.
     */
    public void closeLiveHeadView() {
        if (mCallBack != null) {
            mCallBack.onClickClose();
        }
    }

    public void getPopupGrantTicket(String url) {
        Common.getService(LbsService.class).grantPopupTicket(url);
    }

    public void saveDialogDndOption(String param) {
        Common.getService(LbsService.class).saveDndOption(popId, param);
    }

    public void saveDialogBehavior(String param) {
        Common.getService(LbsService.class).saveBehavior(popId, param);
    }

    /**
     * Reports the click first, then parses trackInfo a second time to pass its "mti" value as the
     * track argument of openPageByUrl. If parsing throws, the exception is printed and no page
     * opens, though the click has already been reported.
     */
    public void openUrlWithTrack(String routerUrl, String trackInfo) {
        TrackFlexApiImpl.reportClickTrack(trackInfo);
        try {
            Map<String, String> map = JSON.parseObject(trackInfo, new TypeReference<Map<String, String>>() {
            });
            OpenapiFelxApiImpl.openPageByUrl(routerUrl, map.get("mti"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mtiList is parsed as the track JSON, and status becomes "type"; for example, true adds
     * type=1 to the parsed map before reporting.
     */
    public void clickTicketTrackAB(String mtiList, boolean status) {
        Map<String, String> params = new HashMap<>();
        params.put("type", status ? "1" : "0");
        TrackFlexApiImpl.reportClickTrack(mtiList, params);
    }

    /**
     * The int status is sent as its decimal string under "option"; for example, 2 becomes "2".
     */
    public void clickPushTrackAB(String mti, int status) {
        Map<String, String> params = new HashMap<>();
        params.put("option", status + "");
        TrackFlexApiImpl.reportClickTrack(mti, params);
    }

    /**
     * Joins, with commas, the ids of JSONObject entries whose "choosed" is true; for example,
     * [{id:3,choosed:true},{id:5,choosed:false},{id:7,choosed:true}] gives "3,7". Entries that are
     * not objects are skipped. A missing "choosed" counts as false and a missing "id" as 0. A null
     * or empty array, or no chosen entry, leaves options empty, and the track is still reported.
     */
    public void clickPushListTrackAB(String mti, JSONArray model) {
        String options = "";
        StringBuilder builder = new StringBuilder();
        try {
            if (model != null && model.size() > 0) {
                for (int i = 0; i < model.size(); i++) {
                    Object modelObject = model.get(i);
                    if (modelObject instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) modelObject;
                        boolean choose = jsonObject.getBooleanValue("choosed");
                        int id = jsonObject.getIntValue("id");
                        if (choose) {
                            builder.append(id).append(",");
                        }
                    }
                }
                options = builder.toString();
                // Removes the trailing comma left by the last appended id; for example, "3,7,"
                // becomes "3,7".
                if (options.length() > 0) {
                    options = options.substring(0, options.length() - 1);
                }
            }
        } catch (Exception e) {
            // options is assigned only after the loop finishes, so an exception thrown inside the
            // loop reports an empty option.
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("option", options);
        TrackFlexApiImpl.reportClickTrack(mti, params);
    }

    public void openPushSetting() {
        Common.getService(PushService.class).refreshPush();
    }

    /**
     * Implemented by the host so that closeLiveHeadView can tell it the template asked to close.
     */
    public interface DialogFlexCallBack {
        void onClickClose();
    }


}
