/*
 * Wraps the onDestroy body as an AspectJ around-closure, and run takes the activity and join point
 * from the stored state and calls onDestroy_aroundBody0.
 */
package com.oblalor.android.haoche_c.ui.video.discount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoDiscountListActivity$AjcClosure1 extends AroundClosure {
  public VideoDiscountListActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    VideoDiscountListActivity.onDestroy_aroundBody0((VideoDiscountListActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
