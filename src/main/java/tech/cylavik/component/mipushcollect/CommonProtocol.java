/*
 * Response model that treats any body as parsed without reading it.
 */
package tech.cylavik.component.mipushcollect;

import com.network.base.http.BaseProtocol;

public class CommonProtocol extends BaseProtocol {
    @Override
    public boolean parseFromJSONProtocol(String content) {
        return true;
    }
}
