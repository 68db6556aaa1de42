/*
 * Callback for a config fetch: onSuccess receives the parsed model, and onFail receives an error
 * code and message.
 */
package com.torsavex.awesome.cloudconfig.base;

import com.torsavex.awesome.cloudconfig.network.model.CloudConfigModel;

public interface OnResponseListener {

    void onSuccess(CloudConfigModel model);

    void onFail(int code, String msg);

}
