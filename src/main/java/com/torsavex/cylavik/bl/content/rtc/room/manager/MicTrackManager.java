/*
 * Records each step of a microphone link-up flow as a tracking event. A shared instance keeps the
 * current mic id and a table from node code to stage and message. A flow begins with generateMicId
 * or setMicId. Each step then calls trackMicFlow, or its Flutter twin, with a code. That call
 * builds a parameter map from the room model, the IM service's room id, RtcRoomManager's live
 * status, the mic id and the node's stage and message, merges the caller's extras, and sends
 * everything as one event through ITrackingMonitorService.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MicTrackManager {
    // 业务埋点事件
    private static final String TRACK_EVENT_ID = "2202023061600001";
    private static final String TRACK_EVENT = "live_mic_flow";

    public static int VALUE_MIC_INVITER_USER = 1;// 上麦/下麦发起方是用户

    // 节点枚举码
    public static int CODE_MIC_1000 = 1000;
    public static int CODE_MIC_1100 = 1100;
    public static int CODE_MIC_1111 = 1111;
    public static int CODE_MIC_1112 = 1112;
    public static int CODE_MIC_1120 = 1120;
    public static int CODE_MIC_1122 = 1122;
    public static int CODE_MIC_1123 = 1123;
    public static int CODE_MIC_1124 = 1124;
    public static int CODE_MIC_1125 = 1125;
    public static int CODE_MIC_1210 = 1210;
    public static int CODE_MIC_1230 = 1230;
    public static int CODE_MIC_1242 = 1242;
    public static int CODE_MIC_1243 = 1243;
    public static int CODE_MIC_1244 = 1244;
    public static int CODE_MIC_1310 = 1310;
    public static int CODE_MIC_2230 = 2230;
    public static int CODE_MIC_2300 = 2300;
    public static int CODE_MIC_2301 = 2301;
    public static int CODE_MIC_2302 = 2302;
    public static int CODE_MIC_2400 = 2400;
    public static int CODE_MIC_2411 = 2411;
    public static int CODE_MIC_2412 = 2412;
    public static int CODE_MIC_2420 = 2420;
    public static int CODE_MIC_2422 = 2422;
    public static int CODE_MIC_2423 = 2423;
    public static int CODE_MIC_2424 = 2424;
    public static int CODE_MIC_2425 = 2425;
    public static int CODE_MIC_2510 = 2510;
    public static int CODE_MIC_3000 = 3000;
    public static int CODE_MIC_4030 = 4030;

    /**
     * Each message is sent verbatim as the "message" parameter. MESSAGE_1100 and MESSAGE_2400 have
     * the same text, as do 1111/2411 through 1125/2425, so only the code and stage tell those
     * nodes apart.
     */
    public static String MESSAGE_1000 = "点击连麦";
    public static String MESSAGE_1100 = "有麦克风权限";
    public static String MESSAGE_1111 = "系统弹窗";
    public static String MESSAGE_1112 = "蓝鲸弹窗";
    public static String MESSAGE_1120 = "系统弹窗-确认";
    public static String MESSAGE_1122 = "系统弹窗-拒绝";
    public static String MESSAGE_1123 = "蓝鲸弹窗-去设置";
    public static String MESSAGE_1124 = "蓝鲸弹窗-取消";
    public static String MESSAGE_1125 = "蓝鲸弹窗-点去设置后，10分钟内启动App";
    public static String MESSAGE_1210 = "准备发网络请求";
    public static String MESSAGE_1230 = "请求成功，自动上麦";
    public static String MESSAGE_1242 = "请求成功，do nothing";
    public static String MESSAGE_1243 = "请求成功，倒计时";
    public static String MESSAGE_1244 = "请求失败";
    public static String MESSAGE_1310 = "蓝鲸发长链接-上麦成功";
    public static String MESSAGE_2230 = "蓝鲸展示弹窗车商请求连麦";
    public static String MESSAGE_2300 = "蓝鲸弹窗同意";
    public static String MESSAGE_2301 = "蓝鲸弹窗拒绝";
    public static String MESSAGE_2302 = "蓝鲸弹窗超时";
    public static String MESSAGE_2400 = "有麦克风权限";
    public static String MESSAGE_2411 = "系统弹窗";
    public static String MESSAGE_2412 = "蓝鲸弹窗";
    public static String MESSAGE_2420 = "系统弹窗-确认";
    public static String MESSAGE_2422 = "系统弹窗-拒绝";
    public static String MESSAGE_2423 = "蓝鲸弹窗-去设置";
    public static String MESSAGE_2424 = "蓝鲸弹窗-取消";
    public static String MESSAGE_2425 = "蓝鲸弹窗-点去设置后，10分钟内启动App";
    public static String MESSAGE_2510 = "蓝鲸发长链接-上麦成功";
    public static String MESSAGE_3000 = "用户点击下麦、用户切后台下麦、用户离开直播间，下麦";
    public static String MESSAGE_4030 = "蓝鲸收到长链接-让用户下麦";

    // 流程阶段
    public static int STAGE_1000 = 1000;
    public static int STAGE_1100 = 1100;
    public static int STAGE_1200 = 1200;
    public static int STAGE_1300 = 1300;
    public static int STAGE_2200 = 2200;
    public static int STAGE_2300 = 2300;
    public static int STAGE_2400 = 2400;
    public static int STAGE_2500 = 2500;
    public static int STAGE_3000 = 3000;
    public static int STAGE_4000 = 4000;

    /**
     * These keys are for the extras map. Extras are merged after the fixed parameters, so an extra
     * whose key matches a fixed one such as "code" or "mic_id" replaces it. These four keys do not
     * collide with the fixed ones.
     */
    public static String KEY_MIC_INVITER = "inviter";// 上麦发起方
    public static String KEY_OPERATION_TYPE = "operation_type";// 操作类型
    public static String KEY_ERR_DETAIL = "err_detail";
    public static String KEY_DOWN_EVENT = "ll_event";// 下麦事件

    /**
     * The mic id is null until generateMicId or setMicId runs. Events sent before then carry a
     * null "mic_id", which HashMap accepts as a value. The id belongs to an instance, so events
     * sent through a separately constructed manager do not share the singleton's id.
     */
    private String micId;
    private Map<Integer, MicTrackNodeInfo> nodeInfos = new HashMap<>();

    /**
     * The shared instance is created lazily by getInstance.
     */
    private static MicTrackManager instance;

    /**
     * Registers all 30 codes, one entry each. In every entry the stage is the code with its last
     * two digits set to zero: 1243 maps to STAGE_1200 and 4030 to STAGE_4000. A new code must be
     * added both as a constant and here, or its events are dropped.
     */
    public MicTrackManager() {
        nodeInfos.put(CODE_MIC_1000, new MicTrackNodeInfo(STAGE_1000, MESSAGE_1000));
        nodeInfos.put(CODE_MIC_1100, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1100));
        nodeInfos.put(CODE_MIC_1111, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1111));
        nodeInfos.put(CODE_MIC_1112, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1112));
        nodeInfos.put(CODE_MIC_1120, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1120));
        nodeInfos.put(CODE_MIC_1122, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1122));
        nodeInfos.put(CODE_MIC_1123, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1123));
        nodeInfos.put(CODE_MIC_1124, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1124));
        nodeInfos.put(CODE_MIC_1125, new MicTrackNodeInfo(STAGE_1100, MESSAGE_1125));
        nodeInfos.put(CODE_MIC_1210, new MicTrackNodeInfo(STAGE_1200, MESSAGE_1210));
        nodeInfos.put(CODE_MIC_1230, new MicTrackNodeInfo(STAGE_1200, MESSAGE_1230));
        nodeInfos.put(CODE_MIC_1242, new MicTrackNodeInfo(STAGE_1200, MESSAGE_1242));
        nodeInfos.put(CODE_MIC_1243, new MicTrackNodeInfo(STAGE_1200, MESSAGE_1243));
        nodeInfos.put(CODE_MIC_1244, new MicTrackNodeInfo(STAGE_1200, MESSAGE_1244));

        nodeInfos.put(CODE_MIC_1310, new MicTrackNodeInfo(STAGE_1300, MESSAGE_1310));
        nodeInfos.put(CODE_MIC_2230, new MicTrackNodeInfo(STAGE_2200, MESSAGE_2230));
        nodeInfos.put(CODE_MIC_2300, new MicTrackNodeInfo(STAGE_2300, MESSAGE_2300));
        nodeInfos.put(CODE_MIC_2301, new MicTrackNodeInfo(STAGE_2300, MESSAGE_2301));
        nodeInfos.put(CODE_MIC_2302, new MicTrackNodeInfo(STAGE_2300, MESSAGE_2302));
        nodeInfos.put(CODE_MIC_2400, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2400));
        nodeInfos.put(CODE_MIC_2411, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2411));
        nodeInfos.put(CODE_MIC_2412, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2412));
        nodeInfos.put(CODE_MIC_2420, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2420));
        nodeInfos.put(CODE_MIC_2422, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2422));
        nodeInfos.put(CODE_MIC_2423, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2423));
        nodeInfos.put(CODE_MIC_2424, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2424));
        nodeInfos.put(CODE_MIC_2425, new MicTrackNodeInfo(STAGE_2400, MESSAGE_2425));
        nodeInfos.put(CODE_MIC_2510, new MicTrackNodeInfo(STAGE_2500, MESSAGE_2510));
        nodeInfos.put(CODE_MIC_3000, new MicTrackNodeInfo(STAGE_3000, MESSAGE_3000));
        nodeInfos.put(CODE_MIC_4030, new MicTrackNodeInfo(STAGE_4000, MESSAGE_4030));
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * class lock, stops a thread that waited from building a second instance after another thread
     * already did.
     */
    public static MicTrackManager getInstance() {
        if (instance == null) {
            synchronized (MicTrackManager.class) {
                if (instance == null) {
                    instance = new MicTrackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 生成micId
     */
    public String generateMicId() {
        // Each call makes a fresh random id and overwrites the previous one. Every later event
        // carries the new id until it is generated or set again.
        UUID uuid = UUID.randomUUID();
        if (uuid != null) {
            micId = uuid.toString();
        } else {
            micId = "";
        }
        // The id is returned so the caller can pass it on, for example to setMicId elsewhere.
        return micId;
    }

    public String getMicId() {
        return micId;
    }

    /**
     * Sends one event for the given node code. Nothing is sent when the model is null or the code
     * is unknown.
     */
    public void trackMicFlow(LiveInfoModel model, int code, Map<String, String> extras) {
        if (model == null || EmptyUtil.isEmpty(nodeInfos)) {
            return;
        }
        MicTrackNodeInfo nodeInfo = nodeInfos.get(code);
        if(nodeInfo == null) {
            return;
        }
        // "gz_im_uid" is filled from the IM service's room id, not from the model.
        String imRoomId = Common.getService(ImManagerService.class).getRoomId();
        LiveStatusModel liveStatus = RtcRoomManager.getInstance().getLiveStatus();
        Map<String, String> params = new HashMap<>();
        params.put("sceneid", model.roomId);
        params.put("dealer_id", model.storeId);
        // "chm_im_uid" is left out entirely when RtcRoomManager has no live status. It is not sent
        // as null.
        if (liveStatus != null) {
            params.put("chm_im_uid", liveStatus.remoteImUid);
        }
        params.put("gz_im_uid", imRoomId);
        params.put("mic_id", micId);
        params.put("code", String.valueOf(code));
        params.put("stage", String.valueOf(nodeInfo.stage));
        params.put("message", nodeInfo.message);
        // A null or empty extras map adds nothing. Otherwise extras are applied last, so they win
        // on key clashes.
        if (!EmptyUtil.isEmpty(extras)) {
            params.putAll(extras);
        }
        // Every node goes out under the same event id and name. The nodes are told apart only by
        // the "code", "stage" and "message" parameters.
        Common.getService(ITrackingMonitorService.class).trackEvent(TRACK_EVENT_ID, TRACK_EVENT, params);
    }

    /**
     * Same as trackMicFlow except that the room id and store id come from a FlutterLiveRoomInfo. A
     * change to either parameter set must be made in both methods to keep events from the two
     * paths alike.
     */
    public void trackMicFlowForFlutter(LiveWatchService.FlutterLiveRoomInfo flutterInfo, int code, Map<String, String> extras) {
        if (flutterInfo == null || EmptyUtil.isEmpty(nodeInfos)) {
            return;
        }
        MicTrackNodeInfo nodeInfo = nodeInfos.get(code);
        if(nodeInfo == null) {
            return;
        }
        String imRoomId = Common.getService(ImManagerService.class).getRoomId();
        LiveStatusModel liveStatus = RtcRoomManager.getInstance().getLiveStatus();
        Map<String, String> params = new HashMap<>();
        params.put("sceneid", flutterInfo.roomId);
        params.put("dealer_id", flutterInfo.storeId);
        if (liveStatus != null) {
            params.put("chm_im_uid", liveStatus.remoteImUid);
        }
        params.put("gz_im_uid", imRoomId);
        params.put("mic_id", micId);
        params.put("code", String.valueOf(code));
        params.put("stage", String.valueOf(nodeInfo.stage));
        params.put("message", nodeInfo.message);
        if (!EmptyUtil.isEmpty(extras)) {
            params.putAll(extras);
        }
        Common.getService(ITrackingMonitorService.class).trackEvent(TRACK_EVENT_ID, TRACK_EVENT, params);
    }

    /**
     * Replaces the current mic id, such as one taken from another flow, so that later events are
     * grouped under it. A null value makes later events send a null "mic_id".
     */
    public void setMicId(String micId) {
        this.micId = micId;
    }

    /**
     * Pairs a stage with its message for one code. Instances are built only in the manager's
     * constructor and are read when parameters are assembled.
     */
    public class MicTrackNodeInfo {
        public int stage;
        public String message;

        public MicTrackNodeInfo(int stage, String message) {
            this.stage = stage;
            this.message = message;
        }
    }
}
