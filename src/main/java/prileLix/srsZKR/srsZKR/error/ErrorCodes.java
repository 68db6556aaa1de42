/*
 * Pairs each failure of the one-key verification with a fixed numeric code and English text, which
 * are read through getCode and getMessage.
 */
package prileLix.srsZKR.srsZKR.error;

/**
 * Error codes of the one-key verification, the same codes and texts as YJYZErr.
 */
public enum ErrorCodes {
    /**
     * Codes 1001 to 1005 concern the device: operator, phone number, SIM, permissions and cellular
     * data.
     */
    C_UNSUPPORTED_OPERATOR(1001, "Unsupported operator"),
    C_PHONE_INVALID(1002, "Invalid phone"),
    C_NO_SIM(1003, "No sim"),
    C_LACK_OF_PERMISSIONS(1004, "Lack of necessary permissions"),
    C_CELLULAR_DISABLED(1005, "Cellular disabled"),
    /**
     * Codes 1011 to 1015 cover the steps of obtaining the operator config, the access code, the
     * access token and the server token.
     */
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(1011, "Obtain operator config error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(1013, "Obtain access code from operator error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(1014, "Obtain access token from operator error"),
    C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR(1015, "Obtain server token error"),
    /**
     * Codes 1105 to 1109 cover parameters, abnormal server data, network errors and unknown
     * errors.
     */
    C_MISSING_REQUIRED_PARAMS(1105, "Missing required parameters"),
    C_ILLEGAL_PARAMS(1106, "Illegal parameters"),
    C_RESPONSE_DATA_ABNORMAL(1107, "Response data from server abnormal"),
    C_NETWORK_ERROR(1108, "Network error"),
    C_UNKNOWN_ERROR(1109, "Unknown error");

    private final int code;
    private final String message;

    ErrorCodes(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
