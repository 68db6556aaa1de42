// Stand-in for the MobTech FlyVerify one-key login SDK (cn.fly.verify): a prefetched number (the
// operator and the masked phone number), written from its callers; holds what it is given. The
// stand-in SDK never produces one.
package cn.fly.verify.pure.entity;

public class PreVerifyResult {

    private final String operator;
    private final String securityPhone;

    public PreVerifyResult(String operator, String securityPhone) {
        this.operator = operator;
        this.securityPhone = securityPhone;
    }

    public String getOperator() {
        return operator;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }
}
