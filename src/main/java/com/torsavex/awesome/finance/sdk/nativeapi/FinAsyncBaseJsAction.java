/*
 * Gives subclasses a JS action name of "fin_" plus their suffix, so "selectImage" becomes
 * "fin_selectImage".
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public abstract class FinAsyncBaseJsAction extends AsyncBaseJsAction {

    protected static final String JS_KEY_PREFIX = "fin_";

    @Override
    public String getActionName() {
        return JS_KEY_PREFIX + getActionSuffix();
    }

    public abstract String getActionSuffix();
}
