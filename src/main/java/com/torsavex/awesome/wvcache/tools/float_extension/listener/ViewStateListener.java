/*
 * Callback interface for a floating view's lifecycle: position changes, show, hide, dismiss, and
 * the start and end of a move animation.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.listener;

public interface ViewStateListener {

  void onPositionChanged(int x, int y);

  void onShow();

  void onHide();

  void onDismiss();

  void onMoveAnimStart();

  void onMoveAnimEnd();
}
