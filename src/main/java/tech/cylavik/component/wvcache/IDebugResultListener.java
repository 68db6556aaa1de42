package tech.cylavik.component.wvcache;

/**
 * 测试回调
 */
public interface IDebugResultListener {

    /**
     * record performance timing
     *
     * @param url         当前访问的 url
     * @param isHit       cache hit status
     * @param contentType MIME type
     */
    void recordPerformanceTiming(String url, boolean isHit, String contentType);

    /**
     * get total func switch status
     *
     * @return true switch on
     */
    boolean isTotalFuncSwitchOn();

}
