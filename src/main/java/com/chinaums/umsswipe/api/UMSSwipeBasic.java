/*
 * Base card-reader contract: its enums are the values drivers pass to the UMSSwipeBasicDelegate
 * and UMSSwipeICCDelegate callbacks and take as arguments in UMSSwipeICC, and its methods connect,
 * command and configure a reader. Every method returns void, so results come back asynchronously
 * through the delegate set with setDelegate.
 */
package com.chinaums.umsswipe.api;

public interface UMSSwipeBasic {
    /**
     * Reported through onError together with a message.
     */
    enum ErrorCode {
        UNKNOWN,
        CMD_NOT_AVAILABLE,
        TIMEOUT,
        DEVICE_BUSY,
        DEVICE_RESET,
        INPUT_OUT_OF_RANGE,
        INPUT_INVALID_FORMAT,
        INPUT_ZERO_VALUES,
        INPUT_INVALID,
        CASHBACK_NOT_SUPPORTED,
        CRC_ERROR,
        COMM_ERROR,
    }

    enum TransactionType {
        GOODS,
        SERVICES,
        CASHBACK,
        INQUIRY,
        TRANSFER,
        PAYMENT,
    }

    /**
     * Argument of onCheckCardResult, paired with a table of card fields.
     */
    enum CheckCardResult {
        NONE,
        ICC,
        QPASS,
        NOT_ICC,
        BAD_SWIPE,
        MCR,
        MAG_HEAD_FAIL,
        NO_RESPONSE,
        OLD_DEVICE,
        PENDING_PROCESS,
    }

    /**
     * Tells updateAid and updateRid whether to add, remove or remove all entries.
     */
    enum Operation {
        REMOVE_ALL,

        ADD,

        REMOVE,
    }

    enum ICCardType {
        CPUCARD,

        AT24CXX,

        SLE44X2,

        SLE44X8,

        AT88SC102,

        AT88SC1604,

        AT88SC1608,
    }

    /**
     * Reported by onPinResult; the pin and KSN blocks come with it.
     */
    enum PINResult {
        ENTERED,
        BYPASS,
        CANCEL,
        UNSUPPORTED,
    }

    /**
     * First argument of startPboc, choosing the transaction it runs.
     */
    enum PbocOption {
        MSC_PAY,

        ONLINE_PAY,

        ONLINE_INQUIRY,

        ONLINE_CREDIT_FOR_LOAD,

        OFFLINE_INQUIRY_BALANCE,

        OFFLINE_INQUIRY_TRANSACTIONS,

        ONLINE_CANCEL,

        GET_TRACK2,

        AUTHORIZATION,

        AUTHORIZATION_COMPLETE,

        AUTHORIZATION_CANCEL,

        AUTHORIZATION_SETTLEMENT,

        AUTHORIZATION_COMPLETE_VOID,

        OFFLINE_PAY,

        ONLINE_OFFLINE_PAY,

        ONLINE_PAY_ICCARD_MUST_QPASS,

        AUTHORIZATION_ICCARD_MUST_QPASS,

        ONLINE_REFUND,

        GET_CARD_INFO,
        AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS,

        AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS,

        AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS,
    }

    enum TransactionResult {
        APPROVED,

        TERMINATED,

        DECLINED,

        CANCEL,

        DEVICE_ERROR,

        OFFLINE_ACCEPTED,
    }

    enum BatteryStatus {
        LOW,

        CRITICALLY_LOW,
    }

    enum ConnectionMode {
        BLUETOOTH,

        USB_CABLE,
    }

    enum PrintInfoResult {
        OK,

        NOT_SUPPORTED,

        NO_PAPER,

        FAIL,
    }

    enum UpgradeFirmwareInfo {
        STARTING,

        VERIFIED,

        LOADING,

        FINISHED,

        FAILED,
    }

    void disconnect();

    void connect();

    void sendCommand(int command, String commandData);

    void setOption(String key, String value);

    /**
     * UmsSwipeDriverFactory.createDriver already installs a no-op UMSSwipeDelegateAdaptor, so a
     * page calls this to receive results.
     */
    void setDelegate(UMSSwipeBasicDelegate delegate);
}
