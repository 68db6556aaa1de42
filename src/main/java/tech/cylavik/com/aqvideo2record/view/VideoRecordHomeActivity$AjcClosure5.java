/*
 * Holds the activity and join point captured for onDestroy; when the trace advice proceeds, run
 * casts them out of the state array and calls the destroy body.
 */
package tech.cylavik.com.aqvideo2record.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoRecordHomeActivity$AjcClosure5 extends AroundClosure { public VideoRecordHomeActivity$AjcClosure5(java.lang.Object[] args) { super(args); } public java.lang.Object run(java.lang.Object[] args) { java.lang.Object[] state = (java.lang.Object[])this.state; VideoRecordHomeActivity.onDestroy_aroundBody4((VideoRecordHomeActivity)state[0], (JoinPoint)state[1]); return null; } }
