/*
 * Runs the onActivityResult body of DetailVideoPicActivity when the tracing advice proceeds. The
 * state array must keep the order activity, boxed request code, boxed result code, intent, join
 * point; the two codes are unboxed back to int here.
 */
package com.cylavik.detail;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DetailVideoPicActivity$AjcClosure5 extends AroundClosure {
  public DetailVideoPicActivity$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    DetailVideoPicActivity.onActivityResult_aroundBody4((DetailVideoPicActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
    return null;
  }
}
