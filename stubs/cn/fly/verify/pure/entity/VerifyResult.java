// Stand-in for the MobTech FlyVerify one-key login SDK (cn.fly.verify): a login token set (opToken,
// operator, token) that the callers send to their server, written from its callers; holds what it
// is given. The stand-in SDK never produces one.
package cn.fly.verify.pure.entity;

public class VerifyResult {

    private final String opToken;
    private final String operator;
    private final String token;

    public VerifyResult(String opToken, String operator, String token) {
        this.opToken = opToken;
        this.operator = operator;
        this.token = token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }

    public String getToken() {
        return token;
    }
}
