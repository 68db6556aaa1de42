/*
 * Carries the activity and Bundle captured for onCreate; when the AspectJ trace advice proceeds,
 * run unpacks that state array and invokes onCreate's real body, returning null.
 */
package tech.cylavik.com.aqvideo2record.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoRecordHomeActivity$AjcClosure1 extends AroundClosure { public VideoRecordHomeActivity$AjcClosure1(java.lang.Object[] args) { super(args); } public java.lang.Object run(java.lang.Object[] args) { java.lang.Object[] state = (java.lang.Object[])this.state; VideoRecordHomeActivity.onCreate_aroundBody0((VideoRecordHomeActivity)state[0], (Bundle) state[1], (JoinPoint)state[2]); return null; } }
