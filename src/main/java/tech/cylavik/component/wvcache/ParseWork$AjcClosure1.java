/*
 * An AspectJ around-closure that, when the advice proceeds, unpacks the stored ParseWork, builder
 * and join point and returns the client built by ParseWork.build_aroundBody0.
 */
package tech.cylavik.component.wvcache;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParseWork$AjcClosure1 extends AroundClosure
{
	public ParseWork$AjcClosure1(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		OkHttpClient client = ParseWork.build_aroundBody0((ParseWork) state[0], (OkHttpClient.Builder) state[1], (JoinPoint) state[2]);
		return client;
	}
}
