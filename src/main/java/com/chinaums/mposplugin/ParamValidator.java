package com.chinaums.mposplugin;

import android.os.Bundle;

import com.chinaums.mposplugin.app.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks a plugin call's arguments and maps its functionType to the function code the plugin
 * screen routes on (UmsMposActivity). A failed check leaves checkResultStatus "fail" and a
 * checkResultInfo message in the result Bundle.
 */
public class ParamValidator {

    /** functionType of a call that names none the plugin knows. */
    public static final int UNKNOWN_FUNCTION = -1;

    private static final Map<String, Integer> FUNCTION_CODES = new HashMap<String, Integer>();

    static {
        FUNCTION_CODES.put("ums.trade.pay.wo8y2lsu", 1001);
        FUNCTION_CODES.put("ums.trade.query.order.x4o1jmkb", 1002);
        FUNCTION_CODES.put("ums.trade.resupply.voucher.57pxfv4r", 1003);
        FUNCTION_CODES.put("ums.trade.pay.cancel.3swpkouq", 1004);
        FUNCTION_CODES.put("ums.device.print.cpuhqbfa", 1005);
        FUNCTION_CODES.put("ums.util.current.ver.check.lfgnek01", 1006);
        FUNCTION_CODES.put("ums.device.connect.iertsl9s", 1007);
        FUNCTION_CODES.put("ums.device.get.id.ounr0y6g", 1009);
        FUNCTION_CODES.put("ums.trade.preauth.z1r1inf1", 1010);
        FUNCTION_CODES.put("ums.trade.preauth.complete.ogkg8cf2", 1011);
        FUNCTION_CODES.put("ums.trade.preauth.cancel.q4nro9ty", 1013);
        FUNCTION_CODES.put("ums.trade.preauth.complete.cancel.z2nhgt43", 1014);
        FUNCTION_CODES.put("ums.util.current.env.check.qfk1ok98", 1015);
        FUNCTION_CODES.put("ums.trade.card.num.get.o5ha1e8n", 1016);
        FUNCTION_CODES.put("ums.trade.refund.9sgcd6zo", 1017);
        FUNCTION_CODES.put("ums.device.query.print.cpuhqbfa", 1019);
        FUNCTION_CODES.put("ums.trade.foreign.card.acquire.wffbr8rg", 1021);
    }

    private ParamValidator() {
    }

    public static int getFunctionCode(String functionType) {
        Integer code = functionType == null ? null : FUNCTION_CODES.get(functionType);
        return code == null ? UNKNOWN_FUNCTION : code;
    }

    /** True when params names a known functionType; otherwise result gets the reason. */
    public static boolean validate(Bundle params, Bundle result) {
        String functionType = params == null ? null : params.getString("functionType");
        if (getFunctionCode(functionType) == UNKNOWN_FUNCTION) {
            result.putString("checkResultStatus", "fail");
            result.putString("checkResultInfo", MyApplication.getResString(R.string.umsmpospi_param_fault)
                    + ": functionType=" + functionType);
            return false;
        }
        result.putString("checkResultStatus", "success");
        return true;
    }
}
