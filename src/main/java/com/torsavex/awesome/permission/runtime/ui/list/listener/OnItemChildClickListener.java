/*
 * Callback for a click on a child view inside a list row, given the adapter, the view and the row
 * position.
 */
package com.torsavex.awesome.permission.runtime.ui.list.listener;

import android.view.View;

import com.torsavex.awesome.permission.runtime.ui.list.PermissionAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(PermissionAdapter adapter, View view, int position);
}
