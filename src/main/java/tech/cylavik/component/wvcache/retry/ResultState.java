/*
 * Lists the states a retried operation can be in, each paired with a text label and a numeric
 * code. toString prints both values, and getStatusCode returns the code alone.
 */
package tech.cylavik.component.wvcache.retry;

public enum ResultState {
    DEFAULT("default", -1), //初始或重置之后
    DISABLE("disable", 0), //最后一次执行失败
    ENABLE("enable", 1), //最后一次执行成功
    RETRYING("retrying", 2);//执行失败，且正在重试

    private final String status;
    private final int statusCode;

    ResultState(String status, int statusCode) {
        this.status = status;
        this.statusCode = statusCode;
    }

    /**
     * Codes run from -1 for DEFAULT up to 2 for RETRYING.
     */
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ResultState{" +
                "statusCode=" + statusCode +
                ", status='" + status + '\'' +
                '}';
    }
}
