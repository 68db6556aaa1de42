/*
 * Maps open-API action names to command objects and hands out the command for a given request. A
 * static block fills one public HashMap once, at class initialization, with a single shared
 * instance per action. createCommand looks up the request's action, sets the request on that
 * instance and returns it, and DirectManager reads the same map directly to route fragment
 * actions. Because the instances are shared, each lookup replaces the request that the previous
 * caller set on that command.
 */
package com.oblalor.android.openapi;

import com.cylavik.querycondition.QueryConditionFragment;
import com.oblalor.android.openapi.command.CallPhoneCommand;
import com.oblalor.android.openapi.command.OpenAddCarCommand;
import com.oblalor.android.openapi.command.OpenArticleDetailCommand;
import com.oblalor.android.openapi.command.OpenArticleHomeCommand;
import com.oblalor.android.openapi.command.OpenArticleListCommand;
import com.oblalor.android.openapi.command.OpenBargainHistoryCommand;
import com.oblalor.android.openapi.command.OpenBargainPageCommand;
import com.oblalor.android.openapi.command.OpenBrowseHistoryCommand;
import com.oblalor.android.openapi.command.OpenCarCompareCommand;
import com.oblalor.android.openapi.command.OpenCarDetailCommand;
import com.oblalor.android.openapi.command.OpenCarFilterListCommand;
import com.oblalor.android.openapi.command.OpenCarRankCommand;
import com.oblalor.android.openapi.command.OpenCarVideoDiscountListCommand;
import com.oblalor.android.openapi.command.OpenCarVideoListCommand;
import com.oblalor.android.openapi.command.OpenDetailVideoCommand;
import com.oblalor.android.openapi.command.OpenFeedbackCommand;
import com.oblalor.android.openapi.command.OpenHomePageCommand;
import com.oblalor.android.openapi.command.OpenImCommand;
import com.oblalor.android.openapi.command.OpenInformationPageCommand;
import com.oblalor.android.openapi.command.OpenLiveAnchorRankListCommand;
import com.oblalor.android.openapi.command.OpenLiveListCommand;
import com.oblalor.android.openapi.command.OpenLiveRoomCommand;
import com.oblalor.android.openapi.command.OpenMainTabCommand;
import com.oblalor.android.openapi.command.OpenMapCommand;
import com.oblalor.android.openapi.command.OpenMessageCenterCommand;
import com.oblalor.android.openapi.command.OpenMessageSettingsCommand;
import com.oblalor.android.openapi.command.OpenMyCollectionCommand;
import com.oblalor.android.openapi.command.OpenMyCouponCommand;
import com.oblalor.android.openapi.command.OpenMySubscribeCommand;
import com.oblalor.android.openapi.command.OpenPlaybackCommand;
import com.oblalor.android.openapi.command.OpenPriceReductionCommand;
import com.oblalor.android.openapi.command.OpenQueryConditionPageCommand;
import com.oblalor.android.openapi.command.OpenRefuelCommand;
import com.oblalor.android.openapi.command.OpenSalesConsultantCommand;
import com.oblalor.android.openapi.command.OpenServiceOnCallCommand;
import com.oblalor.android.openapi.command.OpenSessionTalkCommand;
import com.oblalor.android.openapi.command.OpenSettingCommand;
import com.oblalor.android.openapi.command.OpenVideoTalkCommand;
import com.oblalor.android.openapi.command.OpenVoiceTalkCommand;
import com.oblalor.android.openapi.command.OpenWebViewCommand;
import com.oblalor.android.openapi.command.PriceChangeCommand;
import com.oblalor.android.openapi.command.RefreshRankCommand;
import com.oblalor.android.openapi.command.SellCarProgressCommand;

import java.util.HashMap;

public class DefaultCommandFactory extends CommandFactory {
    /**
     * The map is public and mutable, so entries can be added or replaced from outside. Lookups are
     * exact and case-sensitive, so actions such as openWebview and openFeedBack must be sent with
     * exactly this casing.
     */
    public static HashMap<String, BaseCommand> commands = new HashMap<>();

    static {
        // Keys are the action strings carried by requests and do not always match the class names;
        // for example, subscribeHaveUpdate opens OpenMySubscribeCommand and openAudioTalk opens
        // OpenVoiceTalkCommand. A new action needs a new, distinct key, because a repeated put
        // silently replaces the earlier command.
        commands.put("openHome", new OpenHomePageCommand());
        commands.put("openWebview", new OpenWebViewCommand());
        commands.put("openInformationPage", new OpenInformationPageCommand());
        commands.put("openFeedBack", new OpenFeedbackCommand());
        commands.put("sellCarProgress", new SellCarProgressCommand());
        commands.put("carDetail", new OpenCarDetailCommand());
        commands.put("subscribeHaveUpdate", new OpenMySubscribeCommand());
        commands.put("openBargainPage", new OpenBargainPageCommand());
        commands.put("openTab", new OpenMainTabCommand());
        // The only entry built with a constructor argument, the QueryConditionFragment class.
        commands.put("openQueryConditionPage", new OpenQueryConditionPageCommand(QueryConditionFragment.class));
        commands.put("openMessageCenter", new OpenMessageCenterCommand());
        commands.put("openMessageSettings", new OpenMessageSettingsCommand());
        commands.put("callPhone", new CallPhoneCommand());
        commands.put("openSetting", new OpenSettingCommand());
        commands.put("openBargainHistory", new OpenBargainHistoryCommand());
        commands.put("openPriceReduction", new OpenPriceReductionCommand());
        commands.put("openMyCollection", new OpenMyCollectionCommand());
        commands.put("openBrowseHistory", new OpenBrowseHistoryCommand());
        commands.put("openCarCompare", new OpenCarCompareCommand());
        commands.put("openMyCoupon", new OpenMyCouponCommand());
        commands.put("openArticleHome", new OpenArticleHomeCommand());
        commands.put("openArticleDetail", new OpenArticleDetailCommand());
        commands.put("openArticleList", new OpenArticleListCommand());
        commands.put("openMap", new OpenMapCommand());
        commands.put("openIM", new OpenImCommand());
        commands.put("addCar", new OpenAddCarCommand());
        commands.put("openRank", new OpenCarRankCommand());
        commands.put("openCarDetailVideo", new OpenDetailVideoCommand());
        commands.put("carVideo", new OpenCarVideoListCommand());
        commands.put("openCarVideoAdList", new OpenCarVideoDiscountListCommand());
        commands.put("openLiveRoom", new OpenLiveRoomCommand());
        commands.put("openLiveList", new OpenLiveListCommand());
        commands.put("openPlayback", new OpenPlaybackCommand());
        // openRankPurchase is a separate key from openRank and maps to OpenCarFilterListCommand.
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
    }

    /**
     * request must be non-null. Returns null for an unknown action, including a null action, which
     * HashMap.get accepts, so callers must check before calling execute. Otherwise the result is
     * the shared map instance with its request replaced, so it should run before another
     * createCommand call for the same action, or the later request wins.
     */
    public BaseCommand createCommand(IBaseRequest request) {
        BaseCommand command = commands.get(request.getAction());
        if (command != null) {
            // Uses the local request type, which execute later checks for null.
            command.setRequest(request);
        }

        return command;
    }
}
