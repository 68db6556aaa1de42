package com.chinaums.mposplugin;

/**
 * Constants of the pay plugin: the result codes it hands back to the host app (main code, sub
 * code and the platform the sub code came from), the transaction kinds, and the switch values
 * compared with AppFlags and DeviceConfig.
 */
public final class Const {

    private Const() {
    }

    /**
     * Main result code of a call, with the message returned beside it.
     */
    public enum MAIN {
        SUCCESS("0000", "成功"),
        NETWORK_ERROR("1001", "网络异常"),
        BUSNESS_ERROR("1002", "业务失败"),
        PARAM_ERROR("1003", "参数错误");

        private final String code;
        private final String msg;

        MAIN(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * The constant with this code; an unknown or null code counts as a business error.
         */
        public static MAIN parseMAIN(String code) {
            for (MAIN main : values()) {
                if (main.code.equals(code)) {
                    return main;
                }
            }
            return BUSNESS_ERROR;
        }
    }

    /**
     * Where a sub code was produced: this plugin, the remote server or the card reader.
     */
    public enum SUB_CODE_PLATFORM {
        APP("APP"),
        REMOTE("REMOTE"),
        DEVICE("DEVICE");

        private final String code;

        SUB_CODE_PLATFORM(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Detailed result. SUCCESS_x_y_z: x = printing, y = signature upload, z = sending the voucher
     * by SMS/e-mail; S success, F failed, U not done by choice, N not needed.
     */
    public enum SUB {
        SUCCESS("0000", "成功"),
        SUCCESS_N_N_N("0001", "交易成功"),
        SUCCESS_S_N_N("0002", "交易成功，打印成功"),
        SUCCESS_F_N_N("0003", "交易成功，打印失败"),
        SUCCESS_S_S_N("0004", "交易成功，打印成功，签名上传成功"),
        SUCCESS_S_F_N("0005", "交易成功，打印成功，签名上传失败"),
        SUCCESS_F_S_N("0006", "交易成功，打印失败，签名上传成功"),
        SUCCESS_F_F_N("0007", "交易成功，打印失败，签名上传失败"),
        SUCCESS_U_N_S("0008", "交易成功，未打印，凭证发送成功"),
        SUCCESS_U_N_F("0009", "交易成功，未打印，凭证发送失败"),
        SUCCESS_U_N_U("0010", "交易成功，未打印，未发送凭证"),
        SUCCESS_U_S_S("0011", "交易成功，未打印，签名上传成功，凭证发送成功"),
        SUCCESS_U_F_F("0012", "交易成功，未打印，签名上传失败，凭证发送失败"),
        SUCCESS_U_U_N("0013", "交易成功，未打印，未上传签名"),
        SUCCESS_U_U_U("0014", "交易成功，未打印，未上传签名，未发送凭证"),
        CANCEL_BACK("1001", "用户取消"),
        CANCEL_POS("1002", "刷卡器上取消"),
        CANCEL_OTHER("1003", "交易取消"),
        FAIL_N("2001", "交易失败"),
        FAIL_NETWORK_N("2002", "网络异常，交易失败"),
        FAIL_NETWORK_T("2003", "网络超时，交易结果未知"),
        FAIL_POS_N("2004", "刷卡器异常，交易失败"),
        FAIL_POS_T("2005", "刷卡器异常，交易结果未知"),
        FAIL_POS_TIMEOUT("2006", "刷卡超时"),
        FAIL_LOCATION("2007", "获取位置失败"),
        FAIL_REVERSAL_F("2008", "冲正失败"),
        FAIL_RESUPPLY_F_N_N("2009", "重打印失败"),
        FAIL_RESUPPLY_N_N_F("2010", "签名上传失败"),
        PARAM_ERROR_F("3001", "参数错误");

        private final String code;
        private final String msg;

        SUB(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Kinds of call; TransactionInfo.transactionType numbers map to them through parseTransaction.
     */
    public enum Transaction {
        UMS_TRADE_PAY,
        UMS_TRADE_POS,
        UMS_TRADE_CSCANB,
        UMS_TRADE_PAY_CANCEL,
        UMS_TRADE_PREAUTH,
        UMS_TRADE_PREAUTH_CANCEL,
        UMS_TRADE_PREAUTH_COMPLETE,
        UMS_TRADE_PREAUTH_COMPLETE_CANCEL,
        UMS_TRADE_REFUND,
        UMS_TRADE_QUERY_ORDER,
        UMS_TRADE_RESUPPLY_VOUCHER,
        UMS_DEVICE_CONNECT,
        UMS_DEVICE_PRINT,
        UMS_DEVICE_QUERY_PRINT,
        UMS_DEVICE_GET_ID,
        UMS_TRADE_CARD_NUM_GET,
        UMS_UTIL_CURRENT_ENV_CHECK,
        UMS_UTIL_VERSION_CHECK,
        UMS_TRADE_QUERY_BALANCE,
        UMS_TRADE_WITHDRAW,
        UMS_TRADE_FOREIGN_CARD_ACQUIRE,
        UMS_TRADE_POS_REFUND,
        UNKNOWN;

        /**
         * Maps a TransactionInfo.transactionType (as the pages set it) to its kind; other numbers
         * give UNKNOWN.
         */
        /**
         * Maps a call's functionType (e.g. "ums.trade.pay.cancel.3swpkouq": the name, then a last
         * segment that is the call's key) to its kind; unknown or null gives UNKNOWN.
         */
        public static Transaction parseTransaction(String functionType) {
            if (functionType == null || functionType.lastIndexOf('.') <= 0) {
                return UNKNOWN;
            }
            String name = functionType.substring(0, functionType.lastIndexOf('.'));
            if ("ums.util.current.ver.check".equals(name)) {
                return UMS_UTIL_VERSION_CHECK;
            }
            try {
                return Transaction.valueOf(name.toUpperCase(java.util.Locale.US).replace('.', '_'));
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }

        public static Transaction parseTransaction(int transactionType) {
            switch (transactionType) {
                case 1:  // card payment
                case 2:  // booked card payment
                case 11: // prepaid card payment
                    return UMS_TRADE_POS;
                case 3:
                    return UMS_TRADE_RESUPPLY_VOUCHER;
                case 4:
                case 12: // prepaid card revocation
                    return UMS_TRADE_PAY_CANCEL;
                case 5:
                    return UMS_TRADE_PREAUTH;
                case 6:
                    return UMS_TRADE_PREAUTH_COMPLETE;
                case 7:
                    return UMS_TRADE_PREAUTH_CANCEL;
                case 8:
                    return UMS_TRADE_PREAUTH_COMPLETE_CANCEL;
                case 9:
                    return UMS_TRADE_CARD_NUM_GET;
                case 10:
                    return UMS_TRADE_REFUND;
                case 13: // mobile (QR) payment
                    return UMS_TRADE_PAY;
                case 14:
                    return UMS_TRADE_QUERY_BALANCE;
                case 15:
                    return UMS_DEVICE_QUERY_PRINT;
                case 16:
                    return UMS_TRADE_WITHDRAW;
                case 17:
                    return UMS_TRADE_FOREIGN_CARD_ACQUIRE;
                case 18:
                    return UMS_DEVICE_CONNECT;
                case 19:
                    return UMS_DEVICE_GET_ID;
                case 20:
                    return UMS_DEVICE_PRINT;
                case 22:
                    return UMS_TRADE_POS_REFUND;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * TransactionInfo.isNeedSign values.
     */
    public enum IsNeedSign {
        NEED_SIGN("1"),
        UNNEED_SIGN("0");

        private final String value;

        IsNeedSign(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * TransactionInfo.hasSignPic values.
     */
    public enum HasSignPic {
        SIGNED("1"),
        UNSIGNED("0");

        private final String value;

        HasSignPic(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * cardType values of a card read.
     */
    public enum CardType {
        BANKCARD("bankcard");

        private final String value;

        CardType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Values of AppFlags.environment, as the plugin's service and pay manager set and test them.
     */
    public static final class Environment {
        public static final String DEV = "DEV";
        public static final String TEST = "TEST";
        public static final String DEBUG = "DEBUG";
        public static final String STAGING = "STAGING";
        public static final String PRODUCTION = "PRODUCTION";
        public static final String PRODUCTION_BACKUP = "PRODUCTION_BACKUP";
        public static final String PROD = PRODUCTION;
        /** The environment this build talks to. */
        public static final String CURRENT = PRODUCTION;
    }

    /**
     * Values of AppFlags.environment as the response parsers test them.
     */
    public static final class Env {
        public static final String PRODUCTION = Environment.PRODUCTION;
        public static final String PRODUCTION_ALT = Environment.PRODUCTION_BACKUP;
        public static final String PRE_RELEASE = "PRE_RELEASE";
    }

    /**
     * Values of AppFlags.currentFlag that keep the swipe driver's debug mode on.
     */
    public static final class Flags {
        public static final String PRIMARY = "PRIMARY";
        public static final String SECONDARY = "SECONDARY";
        public static final String TERTIARY = "TERTIARY";
    }

    /**
     * Values of AppFlags.channel.
     */
    public static final class Channel {
        public static final String RELEASE = "RELEASE";
    }

    /**
     * Card reader vendors (DeviceConfig.vendor) that are sent a fixed BIN table.
     */
    public static final class Vendor {
        public static final String BIN_TABLE_VENDOR = "BIN_TABLE_VENDOR";
        public static final String BIN_TABLE_VENDOR_ALT = "BIN_TABLE_VENDOR_ALT";
    }

    /**
     * Card reader models (DeviceConfig.deviceModel) that are sent a fixed BIN table.
     */
    public static final class DeviceModel {
        public static final String BIN_CHECK_MODEL = "BIN_CHECK_MODEL";
        public static final String BIN_CHECK_MODEL_ALT = "BIN_CHECK_MODEL_ALT";
    }
}
