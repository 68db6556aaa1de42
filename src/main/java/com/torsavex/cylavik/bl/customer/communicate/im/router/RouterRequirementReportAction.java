/*
 * Handles the requirement-report route. It joins the non-empty priceType, energyType and carType
 * values into one semicolon-separated text and reads the target chat id from the JSON in
 * tk_params. It sends the text to that chat through ImMsgManager, then records a tracking event
 * carrying the three values. Nothing is sent or tracked when the text is empty or tk_params parses
 * to null.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;
import com.cylavik.im.imsdk.chat.ImMsgManager;

import java.util.Map;

/**
 * 需求上报
 */
@Route(path = "/im/requirementReport")
public class RouterRequirementReportAction extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String path, String host, Map<String, String> params) {
        Log.e("onChannelCardClick", "RouterRequirementReportAction {linkUrl=" + path + ", action=" + host + ", map=" + params + "}");
        String recommendPrice = params.get("priceType");

        String energyType = params.get("energyType");

        String carType = params.get("carType");

        // The separator is added only after text already exists. For example, priceType "a", an
        // empty energyType and carType "c" give "a;c".
        String contentStr = "";
        if (!TextUtils.isEmpty(recommendPrice)) {
            contentStr += recommendPrice;
        }

        if (!TextUtils.isEmpty(energyType)) {
            contentStr += (TextUtils.isEmpty(contentStr) ? "" : ";") + energyType;
        }

        if (!TextUtils.isEmpty(carType)) {
            contentStr += (TextUtils.isEmpty(contentStr) ? "" : ";") + carType;
        }

        String tkParams = params.get("tk_params");

        // Parsing comes before the emptiness check, so both must pass before the message is sent.
        TKParamsModel tkParamsModel = parseTkParams(tkParams);
        if (tkParamsModel == null || TextUtils.isEmpty(contentStr)) {
            return;
        }
        // The chat id comes from tk_params, not from a separate route parameter.
        ImMsgManager.getInstance().sendTextMsg(contentStr, tkParamsModel.chatId, 2, null);

        //埋点
        RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModelFromParams(params);
        Common.getService(ITrackingService.class).trackActivate(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(model.pageType, model.pageKey, model.pageType)
                        .setMti(model.mti)
                        .putAll(model.extParams)
                        .put("price_type", recommendPrice)
                        .put("oil_type", energyType)
                        .put("car_type", carType)
                        .getParams()
        );
    }

    private TKParamsModel parseTkParams(String tkParams) {
        return JSON.parseObject(tkParams, TKParamsModel.class);
    }

    private static class TKParamsModel extends Model {

        @JSONField(name = "chat_id")
        public long chatId;

        @JSONField(name = "chat_type")
        public int chatType;
    }
}
