/*
 * Event object that asks for a web view status change. It pairs an int status (close 1, collapse
 * 2, expand 3) with a source string that names where the request came from.
 */
package com.torsavex.cylavik.bls.common.event;

public class ChangeWebViewStatusEvent {

    public static final int STATUS_CLOSE = 1; // 关闭

    public static final int STATUS_COLLAPSE = 2; // 折叠状态

    public static final int STATUS_EXPAND = 3; // 展开状态

    /**
     * Source strings a sender can pass. The constructor accepts any string, including null.
     */
    public static final String SOURCE_IM_PAGE = "im_page";

    public static final String SOURCE_H5_DIALOG = "h5_dialog";

    public static final String SOURCE_LIVE_INPUT = "live_input";

    public static final String SOURCE_LIVE_QUS_LIST = "live_qus_list";

    public static final String SOURCE_LIVE_CAR_LIST = "live_car_list";

    public static final String SOURCE_LIVE_MORE = "live_more";

    public int status;

    public String source;

    public ChangeWebViewStatusEvent(int status, String source) {
        this.status = status;
        this.source = source;
    }
}
