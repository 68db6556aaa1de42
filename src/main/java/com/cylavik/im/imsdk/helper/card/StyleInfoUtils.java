/*
 * Loads the card UI styles into DataManager, either from a server pull that also saves them
 * locally or, at startup, from those local copies with a bundled asset file as the last fallback.
 * getAllStyles runs the synchronous request on a pool thread, retries at once on failure and then
 * reschedules itself through a main-looper Handler every five minutes. initStyle tries
 * SharedPreferences, then the database, then assets, and stops at the first source that yields
 * styles. Every source feeds transferStyleList2Map, which stores the raw JSON per style id and a
 * parsed template object for ids 1 to 12. Two extra methods push the asset styles to the server
 * through create and update calls.
 */
package com.cylavik.im.imsdk.helper.card;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imsdk.bean.card.template.TemplateAfterSaleCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateCarSourceDown;
import com.cylavik.im.imsdk.bean.card.template.TemplateCarSourceUp;
import com.cylavik.im.imsdk.bean.card.template.TemplateConsultantCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateEntranceSystemCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateEntranceUserCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateGuessAskCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateKfCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateLocationCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateOrderListCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateRecommendListCard;
import com.cylavik.im.imsdk.bean.card.template.TemplateTextLinkCard;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.StyleInfoEntity;
import com.cylavik.im.model.local.greenopt.util.StyleInfoDaoUtil;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.StyleData;
import com.cylavik.im.model.remote.bean.StyleInfo;
import com.cylavik.im.ui.base.util.ExpressionUtils;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取UI样式
 */

public class StyleInfoUtils {

    private static final String TAG = StyleInfoUtils.class.getSimpleName();

    /**
     * Name of the preference file that holds the version, client ids and the whole style list as
     * one JSON string; the keys below live inside it.
     */
    private static final String STYLE_SP = "style_sp";
    private static final String KEY_VERSION = "key_version";
    private static final String KEY_CLIENT_APP_ID = "key_client_app_id";
    private static final String KEY_CLIENT_TYPE = "key_client_type";
    private static final String KEY_STYLE_LIST = "key_style_list";
    /**
     * Message code for the delayed re-pull; it only has to be unique among the messages mHandler
     * handles.
     */
    private static final int PULL_STYLE_RETRY = 4097;

    /**
     * Immediate retries granted to each delayed attempt: getAllStyles(2) can make up to three
     * requests (retry 2, 1, 0) before it falls back to the five-minute delay.
     */
    public static final int RETRY_COUNT = 2;
    /**
     * Bound to the main looper, so the delayed retry is posted from whichever pool thread failed;
     * getAllStyles hands the request straight back to the pool, so no network work runs on the
     * main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PULL_STYLE_RETRY) {
                getAllStyles(RETRY_COUNT);
            }
        }
    };

    /**
     * Bundled fallback styles; the new-car file is only read by the create and update uploads, and
     * only when the client app id is 4.
     */
    private static final String CARD_JSON = "card_style.json";
    private static final String CARD_JSON_NEW_CAR = "card_style_newcar.json";

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class StyleInfoUtilsHolder {
        private static StyleInfoUtils sInstance = new StyleInfoUtils();
    }


    private StyleInfoUtils() {
    }

    public static StyleInfoUtils getInstance() {
        return StyleInfoUtilsHolder.sInstance;
    }

    /**
     * 拉取所有样式
     */
    public void getAllStyles(final int retry) {
        // The request below is synchronous, so the whole pull is moved to the shared thread pool
        // instead of running on the caller's thread.
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The last saved version goes with the request; it is 0 until a successful pull
                // has stored one.
                int localVersion = PreferenceManager.getInstance().getInt(STYLE_SP, KEY_VERSION, 0);
                //同步
                RemoteResponse<StyleData> remoteResponse = RemoteDataSourceManager.getInstance().getAllCardStyleSync("" + AccountUtils.getInstance().getClientAppId(), AccountUtils.getInstance().getClientType(), String.valueOf(localVersion));
                if (remoteResponse == null || !remoteResponse.isOK()) {
                    if (remoteResponse != null) {
                        Log.i(TAG, "getAllStyles onFailure errorCode:" + remoteResponse.getCode() + "; errorMsg:" + remoteResponse.getMessage());
                    } else {
                        Log.i(TAG, "getAllStyles onFailure: no response");
                    }
                    // Each failed attempt starts a fresh pool task with retry reduced by one; at
                    // zero the five-minute message restarts the cycle with RETRY_COUNT, so a
                    // server that keeps failing is polled indefinitely.
                    if (retry > 0) {
                        getAllStyles(retry - 1);
                    } else {
                        //5分钟后再查询
                        mHandler.sendEmptyMessageDelayed(PULL_STYLE_RETRY, 5 * 60 * 1000);
                    }
                    return;
                }
                Log.i(TAG, "请求样式成功");
                StyleData styleData = remoteResponse.getData();
                // An empty payload changes nothing, including the stored version, so the next pull
                // sends the old version again.
                if (null == styleData) {
                    return;
                }
                List<StyleInfo> styleList = styleData.getStyleList();
                if (null == styleList || styleList.size() <= 0) {
                    return;
                }

                try {
                    // The raw list JSON saved here is what loadStyleFromSp parses on the next
                    // start, and it takes priority over the database rows written below.
                    PreferenceManager.getInstance().putInt(STYLE_SP, KEY_CLIENT_APP_ID, styleData.getClientAppId());
                    PreferenceManager.getInstance().putInt(STYLE_SP, KEY_CLIENT_TYPE, styleData.getClientType());
                    PreferenceManager.getInstance().putString(STYLE_SP, KEY_STYLE_LIST, JSON.toJSONString(styleData.getStyleList()));

                    List<StyleInfoEntity> list = new ArrayList<>();
                    for (StyleInfo styleInfo : styleData.getStyleList()) {
                        int styleId = styleInfo.getStyleId();
                        String styleValue = styleInfo.getStyleValue();
                        // Style 15 is only logged here; like any id outside 1 to 12 it is kept as
                        // raw JSON only.
                        if (styleId == 15) {
                            Log.d("StyleInfoUtils", " 15 value : " + styleValue);
                        }
                        // Memory is updated per item before anything is persisted, so a parse
                        // exception part-way leaves earlier styles applied and skips the database
                        // write and the version update.
                        transferStyleList2Map(styleId, styleValue);

                        StyleInfoEntity styleInfoEntity = new StyleInfoEntity();
                        styleInfoEntity.setStyleId(styleInfo.getStyleId());
                        styleInfoEntity.setTemplateId(styleInfo.getTemplateId());
                        styleInfoEntity.setStyleValue(styleInfo.getStyleValue());
                        list.add(styleInfoEntity);
                    }
                    //更新数据库
                    if (list.size() > 0) {
                        // The table is cleared and refilled as a whole, so styles the server no
                        // longer returns disappear from the database.
                        StyleInfoDaoUtil.deleteAll();
                        StyleInfoDaoUtil.insertAll(list);
                    }
                    // Written last, so the version only advances after the list, preferences and
                    // table have all been written without an exception.
                    PreferenceManager.getInstance().putInt(STYLE_SP, KEY_VERSION, styleData.getVersion());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        });
    }

    /**
     * 初始化时, 读取样式
     */
    public void initStyle() {
        // 本地数据
        if (loadStyleFromSp()) {
            return;
        }

        if (loadStyleFromDb()) {
            return;
        }

        // assets 兜底工作
        loadStyleFromAssert();
    }

    /**
     * 从本地存取样式
     */
    private boolean loadStyleFromSp() {
        // Returns true as soon as the saved list has at least one entry, even when every
        // styleValue in it is empty and nothing reaches DataManager.
        try {
            String styleListJson = PreferenceManager.getInstance().getString(STYLE_SP, KEY_STYLE_LIST);
            if (CommonUtils.getInstance().isNull(styleListJson)) {
                return false;

            }
            List<StyleInfo> styleList = JSON.parseArray(styleListJson, StyleInfo.class);
            if (styleList == null || styleList.size() <= 0) {
                return false;
            }

            for (StyleInfo styleInfo : styleList) {
                int styleId = styleInfo.getStyleId();
                String styleValue = styleInfo.getStyleValue();
                transferStyleList2Map(styleId, styleValue);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return false;
    }

    /**
     * Same contract as loadStyleFromSp but reads the rows written by getAllStyles; it is reached
     * only when the preference list is missing, empty or unparseable.
     */
    private boolean loadStyleFromDb() {
        try {
            List<StyleInfoEntity> list = StyleInfoDaoUtil.queryAll();
            if (list == null || list.size() <= 0) {
                return false;
            }

            for (StyleInfoEntity styleInfoEntity : list) {
                int styleId = styleInfoEntity.getStyleId();
                String styleValue = styleInfoEntity.getStyleValue();
                transferStyleList2Map(styleId, styleValue);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return false;
    }


    /**
     * 从assets读取样式
     */
    private boolean loadStyleFromAssert() {
        try {
            // Nothing from the asset is persisted, so this fallback is repeated on every start
            // until a server pull succeeds.
            StyleData styleData = JSON.parseObject(ExpressionUtils.readAssetText(IMLibManager.getInstance().getApplication(), CARD_JSON), StyleData.class);
            if (null == styleData) {
                return false;
            }

            List<StyleInfo> styleList = styleData.getStyleList();
            if (null == styleList || styleList.size() <= 0) {
                return false;
            }

            for (StyleInfo styleInfo : styleList) {
                int styleId = styleInfo.getStyleId();
                // Asset entries carry the style as a nested object in styleInfo rather than a
                // string in styleValue, so it is serialized back to JSON to match the other
                // sources; entries with a null object are skipped.
                Object object = styleInfo.getStyleInfo();
                if (null != object) {
                    String styleValue = JSON.toJSONString(object);
                    transferStyleList2Map(styleId, styleValue);
                }

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return false;
    }

    /**
     * Central sink for all sources: empty values are dropped, the raw string is stored for every
     * id, and ids 1 to 12 are also parsed into their template class, for example id 5 becomes a
     * TemplateTextLinkCard. A parse exception is not caught here and propagates to the caller's
     * catch.
     */
    private void transferStyleList2Map(int styleId, String styleValue) {
        if (CommonUtils.getInstance().isNull(styleValue)) {
            return;
        }
        transferStyle2Map(styleId, styleValue);

        // Ids above 12, such as 15, get no typed model and are reachable only through the raw map
        // filled by transferStyle2Map.
        if (styleId == 1) {
            TemplateGuessAskCard model = JSON.parseObject(styleValue, TemplateGuessAskCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 2) {
            TemplateEntranceSystemCard model = JSON.parseObject(styleValue, TemplateEntranceSystemCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 3) {
            TemplateEntranceUserCard model = JSON.parseObject(styleValue, TemplateEntranceUserCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 4) {
            TemplateRecommendListCard model = JSON.parseObject(styleValue, TemplateRecommendListCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 5) {
            TemplateTextLinkCard model = JSON.parseObject(styleValue, TemplateTextLinkCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 6) {
            TemplateCarSourceUp model = JSON.parseObject(styleValue, TemplateCarSourceUp.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 7) {
            TemplateCarSourceDown model = JSON.parseObject(styleValue, TemplateCarSourceDown.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 8) {
            TemplateOrderListCard model = JSON.parseObject(styleValue, TemplateOrderListCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 9) {
            TemplateLocationCard model = JSON.parseObject(styleValue, TemplateLocationCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 10) {
            TemplateAfterSaleCard model = JSON.parseObject(styleValue, TemplateAfterSaleCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 11) {
            TemplateKfCard model = JSON.parseObject(styleValue, TemplateKfCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        } else if (styleId == 12) {
            TemplateConsultantCard model = JSON.parseObject(styleValue, TemplateConsultantCard.class);
            DataManager.getInstance().putCardStyle(styleId, model);
        }
    }

    /**
     * Repeats the empty check because it also guards this step on its own; the raw JSON lets
     * callers read styles that have no template class.
     */
    private void transferStyle2Map(int styleId, String styleValue) {
        if (CommonUtils.getInstance().isNull(styleValue)) {
            return;
        }
        DataManager.getInstance().putCardStyleNew(styleId, styleValue);
    }


    /**
     * Uploads every style in the asset file through createStyle. The requests are asynchronous and
     * their callbacks only log, so the method returns before any result is known, and one entry's
     * failure does not stop the rest.
     */
    public void testCreateStyle() {
        try {
            Log.i(TAG, "testCreateStyle clientAppId : " + AccountUtils.getInstance().getClientAppId());
            String file = "";
            // Client app id 4 selects the new-car asset; every other id uses the default card
            // file.
            if (AccountUtils.getInstance().getClientAppId() == 4) {
                file = ExpressionUtils.readAssetText(IMLibManager.getInstance().getApplication(), CARD_JSON_NEW_CAR);
            } else {
                file = ExpressionUtils.readAssetText(IMLibManager.getInstance().getApplication(), CARD_JSON);
            }
            StyleData styleData = JSON.parseObject(file, StyleData.class);
            if (null == styleData) {
                return;
            }

            List<StyleInfo> styleList = styleData.getStyleList();
            if (null == styleList || styleList.size() <= 0) {
                return;
            }

            for (StyleInfo styleInfo : styleList) {
                int templateId = styleInfo.getTemplateId();
                // Declared final so the anonymous callback can capture it for its log line.
                final int styleId = styleInfo.getStyleId();
                String styleName = styleInfo.getStyleName();
                String styleValue = JSON.toJSONString(styleInfo.getStyleInfo());
                Log.i(TAG, "styleValue=" + styleValue);
                RemoteDataSourceManager.getInstance().createStyle("" + AccountUtils.getInstance().getClientAppId(), AccountUtils.getInstance().getClientType(), String.valueOf(templateId), String.valueOf(styleId), String.valueOf(styleName), styleValue, new RemoteApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.i(TAG, "上传样式成功 " + styleId);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Log.i(TAG, "上传样式失败 " + styleId);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Same flow as testCreateStyle but calls updateStyle and sends only ids 1, 2, 3, 5, 11 and 12;
     * every other id in the asset is skipped by the check below.
     */
    public void testUpdateStyle() {
        try {
            Log.i(TAG, "testUpdateStyle clientAppId : " + AccountUtils.getInstance().getClientAppId());
            String file = "";
            if (AccountUtils.getInstance().getClientAppId() == 4) {
                file = ExpressionUtils.readAssetText(IMLibManager.getInstance().getApplication(), CARD_JSON_NEW_CAR);
            } else {
                file = ExpressionUtils.readAssetText(IMLibManager.getInstance().getApplication(), CARD_JSON);
            }
            StyleData styleData = JSON.parseObject(file, StyleData.class);
            if (null == styleData) {
                return;
            }

            List<StyleInfo> styleList = styleData.getStyleList();
            if (null == styleList || styleList.size() <= 0) {
                return;
            }

            for (StyleInfo styleInfo : styleList) {
                int templateId = styleInfo.getTemplateId();
                final int styleId = styleInfo.getStyleId();
                String styleName = styleInfo.getStyleName();
                String styleValue = JSON.toJSONString(styleInfo.getStyleInfo());
                if (styleId != 1
                        && styleId != 2
                        && styleId != 3
                        && styleId != 5
                        && styleId != 11
                        && styleId != 12) {
                    continue;
                }
                Log.i(TAG, "styleValue=" + styleValue);
                RemoteDataSourceManager.getInstance().updateStyle("" + AccountUtils.getInstance().getClientAppId(), AccountUtils.getInstance().getClientType(), String.valueOf(templateId), String.valueOf(styleId), String.valueOf(styleName), styleValue, new RemoteApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.i(TAG, "更新样式成功 " + styleId);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Log.i(TAG, "更新样式失败 " + styleId);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }
}
