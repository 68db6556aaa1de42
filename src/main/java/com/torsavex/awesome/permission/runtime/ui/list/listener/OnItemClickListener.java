/*
 * Callback for a click on a whole list row, given the adapter, the row view and its position.
 */
package com.torsavex.awesome.permission.runtime.ui.list.listener;

import android.view.View;

import com.torsavex.awesome.permission.runtime.ui.list.PermissionAdapter;

public interface OnItemClickListener {
    void onItemClick(PermissionAdapter adapter, View view, int position);
}
