/*
 * Gives each fin action its bridge name by prefixing fin_ to its method name, e.g. "openCamera"
 * becomes "fin_openCamera".
 */
package tech.cylavik.com.finsdk.nativeapi;

import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public abstract class FinAsyncBaseJsAction extends AsyncBaseJsAction {
    public static final String FIN_ACTION_METHOD_PREFIX = "fin_";

    public abstract String getAcionMethodName();
    @Override
    public String getActionName() {
        return FIN_ACTION_METHOD_PREFIX+getAcionMethodName();
    }
}
