// Stand-in for the one-key login SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package auth.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.veldevia.proxy.yjyz.util.OperatorUtils;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.base.ContextHolder;

/**
 * SIM and error details for the one-key verification.
 */
public class DeviceInfo {

    protected DeviceInfo() {
    }

    /**
     * -1 without a ready SIM card, otherwise the operator: 1 China Mobile, 2 China Unicom,
     * 3 China Telecom, 0 another operator.
     */
    public static int getSimState() {
        Context context = ContextHolder.getContext();
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return -1;
        }
        return OperatorUtils.getCellularOperatorType();
    }

    /** Operators switched off for one-key sign-in, 1 = off: {China Telecom, China Unicom, China Mobile}; none here. */
    public static int[] getSimInfo() {
        return new int[]{0, 0, 0};
    }

    /** "CMCC", "CUCC", "CTCC" or "UNKNOWN". */
    public static String getOperatorName() {
        switch (OperatorUtils.getCellularOperatorType()) {
            case 1:
                return "CMCC";
            case 2:
                return "CUCC";
            case 3:
                return "CTCC";
            default:
                return "UNKNOWN";
        }
    }

    public static String getOperator() {
        return getOperatorName();
    }

    public static String encodeHost(String url) {
        return url;
    }

    /** The verification error code as text, empty for other errors. */
    public static String getErrorCode(Throwable e) {
        return e instanceof SecVerifyException ? String.valueOf(((SecVerifyException) e).getCode()) : "";
    }

    public static String getErrorMsg(Throwable e) {
        return getErrorCode(e);
    }

    public static String getErrorMessage(Throwable e) {
        return e == null ? null : e.getMessage();
    }

    public static String getErrorDetail(Throwable e) {
        return getErrorMessage(e);
    }

    public static String getErrorInfo(Throwable e) {
        return getErrorMessage(e);
    }

    public static String describeError(Throwable e) {
        return String.valueOf(e);
    }

    public static String describe(Object o) {
        return String.valueOf(o);
    }
}
