/*
 * Picks the response parser for a transaction: createResponse maps a Const.Transaction value to a
 * newly built IResponse implementation, whose parseResponse turns a raw reply into a
 * ResponseParam. Each call creates a fresh instance, so parsers share no state between
 * transactions. The class has no fields and just this one static method.
 */
package com.chinaums.mposplugin.model.param;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.model.param.response.CScanBPayResponse;
import com.chinaums.mposplugin.model.param.response.CheckVersionUpdateResponse;
import com.chinaums.mposplugin.model.param.response.EnvCheckResponse;
import com.chinaums.mposplugin.model.param.response.ForeignCardAquireResponse;
import com.chinaums.mposplugin.model.param.response.GetCardNumResponse;
import com.chinaums.mposplugin.model.param.response.GetDeviceIdResponse;
import com.chinaums.mposplugin.model.param.response.MerchantAuqireResponse;
import com.chinaums.mposplugin.model.param.response.PayCancelResponse;
import com.chinaums.mposplugin.model.param.response.PosMPayResponse;
import com.chinaums.mposplugin.model.param.response.PosPayRefoundResponse;
import com.chinaums.mposplugin.model.param.response.PreAuthCancelResponse;
import com.chinaums.mposplugin.model.param.response.PreAuthComplete;
import com.chinaums.mposplugin.model.param.response.PreAuthCompleteCResponse;
import com.chinaums.mposplugin.model.param.response.PreAuthResponse;
import com.chinaums.mposplugin.model.param.response.PrintResponse;
import com.chinaums.mposplugin.model.param.response.QueryBalanceResponse;
import com.chinaums.mposplugin.model.param.response.QueryOrderResponse;
import com.chinaums.mposplugin.model.param.response.QueryPrintResponse;
import com.chinaums.mposplugin.model.param.response.RefoundResponse;
import com.chinaums.mposplugin.model.param.response.ResupplyResponse;
import com.chinaums.mposplugin.model.param.response.SetDeviceResponse;
import com.chinaums.mposplugin.model.param.response.WithdrawResponse;

/**
 * 根据transtype返回解析类
 */
public class DataFactory {

    /**
     * Works by a single switch over the enum: each listed case assigns its parser and breaks, so
     * UMS_TRADE_PREAUTH_CANCEL, for example, yields a PreAuthCancelResponse. A null transtype
     * throws NullPointerException at the switch, and a constant without a case falls to default,
     * which leaves the caller a null.
     */
    public static IResponse createResponse(Const.Transaction transtype) {
        IResponse response = null;
        switch (transtype) {
            case UMS_TRADE_PAY:
                response = new MerchantAuqireResponse();//商户主扫支付
                break;
            case UMS_TRADE_POS:
                response = new PosMPayResponse();//pos刷卡支付
                break;
            case UMS_TRADE_CSCANB:
                response = new CScanBPayResponse();//C扫B支付
                break;
            case UMS_TRADE_PAY_CANCEL:
                response = new PayCancelResponse();//支付撤销接口
                break;
            case UMS_TRADE_PREAUTH:
                response = new PreAuthResponse();//预授权接口
                break;
            case UMS_TRADE_PREAUTH_CANCEL:
                response = new PreAuthCancelResponse();//预授权撤销接口
                break;
            case UMS_TRADE_PREAUTH_COMPLETE:
                response = new PreAuthComplete();//预授权完成接口
                break;
            case UMS_TRADE_PREAUTH_COMPLETE_CANCEL:
                response = new PreAuthCompleteCResponse();//预授权完成撤销接口
                break;
            case UMS_TRADE_REFUND:
                response = new RefoundResponse();//退款接口
                break;
            case UMS_TRADE_QUERY_ORDER:
                response = new QueryOrderResponse();//订单查询接口
                break;
            case UMS_TRADE_RESUPPLY_VOUCHER:
                response = new ResupplyResponse();//订单重打印接口
                break;
            case UMS_DEVICE_CONNECT:
                response = new SetDeviceResponse();//设置设备连接方式
                break;
            case UMS_DEVICE_PRINT:
                response = new PrintResponse();//打印接口
                break;
            case UMS_DEVICE_QUERY_PRINT:
                response = new QueryPrintResponse();//查询打印状态接口
                break;
            case UMS_DEVICE_GET_ID:
                response = new GetDeviceIdResponse();//获取设备id接口
                break;
            case UMS_TRADE_CARD_NUM_GET:
                response = new GetCardNumResponse();//卡号获取接口
                break;
            case UMS_UTIL_CURRENT_ENV_CHECK:
                response = new EnvCheckResponse();
                break;
            case UMS_UTIL_VERSION_CHECK:
                response = new CheckVersionUpdateResponse();//检查更新接口
                break;
            case UMS_TRADE_QUERY_BALANCE:
                response = new QueryBalanceResponse();//余额查询事件
                break;
            case UMS_TRADE_WITHDRAW:
                response = new WithdrawResponse();//取款接口
                break;
            case UMS_TRADE_FOREIGN_CARD_ACQUIRE:
                response = new ForeignCardAquireResponse();//外卡收单事件
                break;
            // UMS_TRADE_POS_REFUND gets PosPayRefoundResponse, which is a different parser from
            // the RefoundResponse used for UMS_TRADE_REFUND.
            case UMS_TRADE_POS_REFUND:
                response = new PosPayRefoundResponse();//pos退费撤销接口
                break;
            // UNKNOWN gets a real parser rather than null: the same PosMPayResponse class as
            // UMS_TRADE_POS, so its reply is parsed as a POS card payment.
            case UNKNOWN:
                response = new PosMPayResponse();//待定
                break;
            // Reached only by an enum constant with no case above; response keeps its null
            // starting value.
            default:
                break;
        }
        // Returned as the raw IResponse type, so parseResponse takes its first argument as Object
        // and the compiler does not check it against the parser's own T.
        return response;
    }

}
