/*
 * Shows a rationale message and continues through the executor; BaseRequest uses the Context form
 * before re-asking, the Source form for settings.
 */
package com.torsavex.awesome.permission;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.permission.source.Source;

public interface Rationale<T> {

    void showRationale(Source source, T data, String rationaleMessage, RequestExecutor executor, View.OnClickListener listener);

    void showRationale(Context context, T data, String rationaleMessage, RequestExecutor executor, View.OnClickListener listener);


}
