// Stand-in for the CTID network identity SDK (cn.wh.auth): the answer to an authorization request
// (a result code, "C0000000" on success, its description and, on success, the auth data), written
// from its caller LoginImplCyberIdentity; holds what it is given. The callers read the data through
// resultData and do not name its type.
package cn.wh.auth.bean;

public class Result {

    private final String resultCode;
    private final String resultDesc;
    private final ResultData resultData;

    public Result(String resultCode, String resultDesc, ResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultData getResultData() {
        return resultData;
    }

    /**
     * The auth data of a successful answer.
     */
    public static class ResultData {

        private final String idCardAuthData;
        private final String certPwdData;
        private final String extrasData;

        public ResultData(String idCardAuthData, String certPwdData, String extrasData) {
            this.idCardAuthData = idCardAuthData;
            this.certPwdData = certPwdData;
            this.extrasData = extrasData;
        }

        public String getIdCardAuthData() {
            return idCardAuthData;
        }

        public String getCertPwdData() {
            return certPwdData;
        }

        public String getExtrasData() {
            return extrasData;
        }
    }
}
