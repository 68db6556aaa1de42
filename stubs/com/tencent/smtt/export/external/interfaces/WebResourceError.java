// Stand-in for the Tencent X5 (TBS) WebView SDK: a load error reported to the web view client.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
