package com.chinaums.mposplugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.chinaums.mposplugin.model.DriverInfo;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers of the pay pages: amounts (fen/yuan), card numbers, elapsed-time log suffixes,
 * request extensions and transaction-type tests. The helpers it shares with RequestHelper2
 * (isNotEmpty, maskAccount, ...) are RequestHelper2's.
 */
public class StringUtils2 extends RequestHelper2 {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    /** Log suffix with the milliseconds since startTime (a System.currentTimeMillis() value). */
    public static String elapsed(long startTime) {
        return elapsedSince(startTime);
    }

    public static String elapsedTime(long startTime) {
        return elapsedSince(startTime);
    }

    public static String costTime(long startTime) {
        return elapsedSince(startTime);
    }

    public static String formatElapsed(long startTime) {
        return elapsedSince(startTime);
    }

    public static String dumpBundle(Bundle bundle) {
        return bundleToString(bundle);
    }

    public static String maskCardNo(String cardNo) {
        return maskCardNumber(cardNo);
    }

    /** Resets the card reader and detaches its listener (see RequestHelper2.resetDriver). */
    public static void closeDriver(DriverInfo driverInfo) {
        resetDriver(driverInfo);
    }

    public static void releaseDriver(DriverInfo driverInfo) {
        resetDriver(driverInfo);
    }

    /** Not null, not blank and not the text "null". */
    public static boolean isValid(CharSequence text) {
        return text != null && !TextUtils.isEmpty(text.toString().trim()) && !"null".equals(text.toString());
    }

    public static boolean isNumeric(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    /** The number in value's text, or defaultValue when it is not one. */
    public static int parseInt(Object value, int defaultValue) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** An amount in fen given as text; 0 when empty or not a number. */
    public static long parseAmount(String amount) {
        if (!isValid(amount)) {
            return 0;
        }
        try {
            return Long.parseLong(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two-decimal yuan text. mode 1: amount is in fen ("1234" -> "12.34"); otherwise it is
     * already in yuan. Text that is not a number comes back unchanged.
     */
    public static String formatAmount(String amount, int mode) {
        if (!isValid(amount)) {
            return "0.00";
        }
        try {
            BigDecimal value = new BigDecimal(amount.trim());
            if (mode == 1) {
                value = value.movePointLeft(2);
            }
            return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Card number in groups of four: "6222 0212 3456 7890". */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(cardNo.charAt(i));
        }
        return sb.toString();
    }

    /** Text of a card reader error code (-8025 .. -8000) when the reader gives none. */
    public static String errorMessage(int errorCode) {
        return "刷卡器错误";
    }

    /** A code the server sent (as opposed to an empty one of a local or network failure). */
    public static boolean isRemoteErrorCode(String errorCode) {
        return isValid(errorCode);
    }

    /** Payment transaction types: card (1, 2), prepaid card (11), mobile (13). */
    public static boolean isSaleType(int transactionType) {
        return transactionType == 1 || transactionType == 2 || transactionType == 11 || transactionType == 13;
    }

    /** Types whose receipt is signed on this device: payments, revocations (4, 12), pre-auth completion (6). */
    public static boolean isLocalSignType(int transactionType) {
        return isSaleType(transactionType) || transactionType == 4 || transactionType == 12 || transactionType == 6;
    }

    /** The caller's "extension" bundle as JSON text; null when there is none. */
    public static String buildExtension(Bundle args) {
        Bundle extension = args == null ? null : args.getBundle("extension");
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : extension.keySet()) {
                json.put(key, String.valueOf(extension.get(key)));
            }
        } catch (Exception e) {
            return null;
        }
        return json.toString();
    }

    public static String getExtension(Bundle args) {
        return buildExtension(args);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
