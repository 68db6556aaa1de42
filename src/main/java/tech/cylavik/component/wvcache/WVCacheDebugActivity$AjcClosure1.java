/*
 * An AspectJ around-closure for WVCacheDebugActivity.onCreate: when the advice proceeds, it passes
 * the stored activity, bundle and join point to onCreate_aroundBody0 and returns null.
 */
package tech.cylavik.component.wvcache;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WVCacheDebugActivity$AjcClosure1 extends AroundClosure
{
	public WVCacheDebugActivity$AjcClosure1(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		JoinPoint point = (JoinPoint) state[2];
		WVCacheDebugActivity.onCreate_aroundBody0((WVCacheDebugActivity) state[0], (Bundle) state[1], point);
		return null;
	}
}
