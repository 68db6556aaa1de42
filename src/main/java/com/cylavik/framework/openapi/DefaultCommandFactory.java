/*
 * Maps open-API action names to command objects and hands a parsed request to the matching one.
 * The table is static and filled once when the class initializes. As a result, each action has
 * exactly one command instance, shared by every factory and by code that reads the map directly.
 * dispatch stores the request on that shared instance before returning it. OpenApiController
 * treats a null result as an unknown action and falls back to other routing.
 */
package com.cylavik.framework.openapi;

import com.cylavik.framework.openapi.command.CallPhoneCommand;
import com.cylavik.framework.openapi.command.CreateImSessionCommand;
import com.cylavik.framework.openapi.command.OpenAddCarCommand;
import com.cylavik.framework.openapi.command.OpenArticleDetailCommand;
import com.cylavik.framework.openapi.command.OpenArticleHomeCommand;
import com.cylavik.framework.openapi.command.OpenArticleListCommand;
import com.cylavik.framework.openapi.command.OpenBrowseHistoryCommand;
import com.cylavik.framework.openapi.command.OpenCarCompareCommand;
import com.cylavik.framework.openapi.command.OpenCarDetailCommand;
import com.cylavik.framework.openapi.command.OpenCarFilterListCommand;
import com.cylavik.framework.openapi.command.OpenDetailVideoCommand;
import com.cylavik.framework.openapi.command.OpenFeedbackCommand;
import com.cylavik.framework.openapi.command.OpenHomePageCommand;
import com.cylavik.framework.openapi.command.OpenImCommand;
import com.cylavik.framework.openapi.command.OpenLiveAnchorRankListCommand;
import com.cylavik.framework.openapi.command.OpenLiveListCommand;
import com.cylavik.framework.openapi.command.OpenLiveRoomCommand;
import com.torsavex.cylavik.app.home.OpenMainTabCommand;
import com.oblalor.android.openapi.command.OpenMapCommand;
import com.oblalor.android.openapi.command.OpenMessageCenterCommand;
import com.oblalor.android.openapi.command.OpenMessageSettingsCommand;
import com.oblalor.android.openapi.command.OpenMiniProgramCommand;
import com.oblalor.android.openapi.command.OpenMyCollectionCommand;
import com.oblalor.android.openapi.command.OpenMyCouponCommand;
import com.torsavex.cylavik.bl.customer.communicate.im.command.OpenNativeImCommand;
import com.oblalor.android.openapi.command.OpenPlaybackCommand;
import com.oblalor.android.openapi.command.OpenPriceReductionCommand;
import com.cylavik.framework.openapi.command.OpenPrivacyPolicyCommand;
import com.cylavik.framework.openapi.command.OpenQueryConditionPageCommand;
import com.cylavik.framework.openapi.command.OpenRefuelCommand;
import com.oblalor.android.openapi.command.OpenSalesConsultantCommand;
import com.oblalor.android.openapi.command.OpenServiceOnCallCommand;
import com.cylavik.framework.openapi.command.OpenSessionTalkCommand;
import com.cylavik.framework.openapi.command.OpenSettingCommand;
import com.cylavik.framework.openapi.command.OpenVideoTalkCommand;
import com.cylavik.framework.openapi.command.OpenVoiceTalkCommand;
import com.cylavik.framework.openapi.command.OpenVrDetailCommand;
import com.cylavik.framework.openapi.command.OpenWXCustomerServiceCommand;
import com.cylavik.framework.openapi.command.OpenWebViewCommand;
import com.cylavik.framework.openapi.command.PriceChangeCommand;
import com.cylavik.framework.openapi.command.RefreshRankCommand;

import java.util.HashMap;

/**
 * Adds no state of its own, so instances are cheap because the table is static.
 */
public class DefaultCommandFactory extends CommandFactory {
    /**
     * Public and mutable. OpenAPIServiceImpl reads it without going through dispatch, so those
     * lookups attach no request.
     */
    public static HashMap<String, BaseCommand> commands = new HashMap<>();

    static {
        // 注入所有Command
        commands.put("openHome", new OpenHomePageCommand());
        // Keys are the exact, case-sensitive action strings from the link path. For example,
        // openWebview has a lower-case v and openFeedBack a capital B. There are 41 entries and no
        // repeated keys.
        commands.put("openWebview", new OpenWebViewCommand());
        commands.put("openFeedBack", new OpenFeedbackCommand());
        commands.put("carDetail", new OpenCarDetailCommand());
        commands.put("openTab", new OpenMainTabCommand());
        commands.put("openQueryConditionPage", new OpenQueryConditionPageCommand());
        commands.put("openMessageCenter", new OpenMessageCenterCommand());
        commands.put("openMessageSettings", new OpenMessageSettingsCommand());
        commands.put("callPhone", new CallPhoneCommand());
        commands.put("openSetting", new OpenSettingCommand());
        commands.put("openPriceReduction", new OpenPriceReductionCommand());
        commands.put("openMyCollection", new OpenMyCollectionCommand());
        commands.put("openBrowseHistory", new OpenBrowseHistoryCommand());
        commands.put("openCarCompare", new OpenCarCompareCommand());
        commands.put("openMyCoupon", new OpenMyCouponCommand());
        commands.put("openArticleHome", new OpenArticleHomeCommand());
        commands.put("openArticleDetail", new OpenArticleDetailCommand());
        commands.put("openArticleList", new OpenArticleListCommand());
        commands.put("openMap", new OpenMapCommand());
        // openIM and openNativeIM are separate actions with different commands.
        commands.put("openIM", new OpenImCommand());
        commands.put("addCar", new OpenAddCarCommand());
        commands.put("openCarDetailVideo", new OpenDetailVideoCommand());
        commands.put("openLiveRoom", new OpenLiveRoomCommand());
        commands.put("openLiveList", new OpenLiveListCommand());
        commands.put("openPlayback", new OpenPlaybackCommand());
        // Several keys differ from their class names: openRankPurchase is the car filter list,
        // openAudioTalk the voice talk command, changePrice is PriceChangeCommand and
        // openCarDetailVideo is OpenDetailVideoCommand. Links must use the key.
        commands.put("openRankPurchase", new OpenCarFilterListCommand());
        commands.put("changePrice", new PriceChangeCommand());
        commands.put("refreshRank", new RefreshRankCommand());
        commands.put("openVideoTalk", new OpenVideoTalkCommand());
        commands.put("openSessionTalk", new OpenSessionTalkCommand());
        commands.put("openAudioTalk", new OpenVoiceTalkCommand());
        commands.put("openLiveAnchorRank", new OpenLiveAnchorRankListCommand());
        commands.put("openServiceOnCall", new OpenServiceOnCallCommand());
        commands.put("openRefuel", new OpenRefuelCommand());
        commands.put("openSalesConsultant", new OpenSalesConsultantCommand());
        commands.put("openMiniProgram", new OpenMiniProgramCommand());
        commands.put("openNativeIM", new OpenNativeImCommand());
        commands.put("createImSession", new CreateImSessionCommand());
        commands.put("openVrDetail", new OpenVrDetailCommand());
        commands.put("openPrivacyPolicy", new OpenPrivacyPolicyCommand());
        commands.put("openWXCustomerService", new OpenWXCustomerServiceCommand());
    }


    public BaseCommand dispatch(IBaseRequest request) {
        BaseCommand command = commands.get(request.getAction());
        if (command != null) {
            // The request stays attached to the shared command until the next dispatch to the same
            // action replaces it.
            command.setRequest(request);
        }
        // Returns null for an unknown action, with nothing changed.
        return command;
    }

}
