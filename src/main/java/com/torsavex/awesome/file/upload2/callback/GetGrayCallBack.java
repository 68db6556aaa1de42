/*
 * Reports a GrayModel on success, which may be null, or failure text.
 */
package com.torsavex.awesome.file.upload2.callback;

import androidx.annotation.Nullable;

import com.torsavex.awesome.file.upload2.model.GrayModel;

public interface GetGrayCallBack {
    void onSuccess(@Nullable GrayModel model);

    void onFail(String info);
}
