/*
 * Callback contract for an adviser entry, with one hook for chat and one for call, each given the
 * context and the adviser bean.
 */
package com.torsavex.cylavik.bl.wares.list.listener;

import android.content.Context;

import com.torsavex.cylavik.bls.common.model.AdviserItemBean;

public interface OnAdviserClickListener {
    void onAdviserChat(Context context, AdviserItemBean bean);

    void onAdviserCall(Context context, AdviserItemBean bean);
}
