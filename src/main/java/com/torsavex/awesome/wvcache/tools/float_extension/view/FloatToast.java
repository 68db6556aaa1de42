/*
 * Shows the floating view by reflectively invoking a stored no-argument method on a stored target;
 * any exception is printed and swallowed.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.view;

import java.lang.reflect.Method;

/**
 * 通过反射调用目标对象的方法显示悬浮窗
 */
class FloatToast extends FloatView {

  private Object target;
  private Method method;

  @Override
  public void show() {
    try {
      method.invoke(target);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
