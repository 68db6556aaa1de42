/*
 * Base for floating views: show must be implemented, while the position getters return 0 and the
 * setters do nothing unless a subclass overrides them.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.view;

abstract class FloatView {

  int getX() {
    return 0;
  }

  int getY() {
    return 0;
  }

  abstract void show();

  void setPosition(int x, int y) {

  }

  void setX(int x) {

  }

  void setY(int y) {

  }
}
