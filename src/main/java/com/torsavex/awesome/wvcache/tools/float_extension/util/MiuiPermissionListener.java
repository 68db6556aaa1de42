/*
 * Forwards one permission outcome to every listener queued in Miui's shared list, then clears the
 * list, so each queued listener hears at most one result.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.util;

import com.torsavex.awesome.wvcache.tools.float_extension.listener.PermissionListener;

import java.util.List;

 class MiuiPermissionListener implements PermissionListener {
  @Override
  public void onSuccess() {
    for (PermissionListener permissionListener : (List<PermissionListener>) Miui.getListeners()) {
      permissionListener.onSuccess();
    }
    Miui.getListeners().clear();
  }

  @Override
  public void onFail() {
    for (PermissionListener permissionListener : (List<PermissionListener>) Miui.getListeners()) {
      permissionListener.onFail();
    }
    Miui.getListeners().clear();
  }
}
