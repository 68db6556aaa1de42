// Stand-in for the CTID network identity SDK (cn.wh.auth): the request parameters of an
// authentication call, kept as given.
package cn.wh.auth.bean;

public class WParams {

    private final String orgID;
    private final String appID;
    private final String bizSEQ;
    private final int type;

    public WParams(String orgID, String appID, String bizSEQ, int type) {
        this.orgID = orgID;
        this.appID = appID;
        this.bizSEQ = bizSEQ;
        this.type = type;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getAppID() {
        return appID;
    }

    public String getBizSEQ() {
        return bizSEQ;
    }

    public int getType() {
        return type;
    }
}
