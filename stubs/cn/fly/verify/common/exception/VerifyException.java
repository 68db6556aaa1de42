// Stand-in for the MobTech FlyVerify one-key login SDK (cn.fly.verify): a failed prefetch or login,
// written from its callers (they read code, message and extraDesc); holds what it is given.
package cn.fly.verify.common.exception;

public class VerifyException extends Exception {

    private final int code;
    private final String extraDesc;

    public VerifyException(int code, String message) {
        this(code, message, null);
    }

    public VerifyException(int code, String message, String extraDesc) {
        super(message);
        this.code = code;
        this.extraDesc = extraDesc;
    }

    public int getCode() {
        return code;
    }

    public String getExtraDesc() {
        return extraDesc;
    }
}
