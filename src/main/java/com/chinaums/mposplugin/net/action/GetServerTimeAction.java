/*
 * Request sent under transaction code 81010004 with no fields of its own. The response adds a
 * single ServerTime string to NormalResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class GetServerTimeAction {
    /** Asks for the server time (the reader's authentication random). */
    public static class GetServerTimeRequest extends BaseRequest {

        @Override
        public String getTxnCode() {
            return "81010004";
        }
    }


    public static class GetServerTimeResponse extends NormalResponse{
        public String ServerTime;
    }
}
