/*
 * Response parser that reports success for any body without reading it.
 */
package tech.cylavik.component.call_upload.net.protocol;

import com.mobile.base.http.BaseProtocol;

public class CallProtocol extends BaseProtocol {
    @Override
    public boolean parseFromJSONProtocol(String jsonStr) {

        return true;
    }
}
