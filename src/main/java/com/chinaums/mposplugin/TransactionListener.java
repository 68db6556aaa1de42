package com.chinaums.mposplugin;

import android.os.Bundle;

/**
 * Receives the result Bundle of a plugin call (resultStatus, resultInfo, ums_response ...) to
 * hand back to the host app.
 */
public interface TransactionListener {

    void returnPayResult(Bundle result);
}
