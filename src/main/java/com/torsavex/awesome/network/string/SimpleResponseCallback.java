/*
 * Callback that does nothing on success or error, with a new SimpleProtocol for each instance.
 */
package com.torsavex.awesome.network.string;

public class SimpleResponseCallback extends ResponseCallback<SimpleProtocol> {

    public SimpleResponseCallback() {
        super(new SimpleProtocol());
    }

    @Override
    public void onSuccess(SimpleProtocol response) {

    }

    @Override
    public void onError(int code, String msg) {

    }

}
