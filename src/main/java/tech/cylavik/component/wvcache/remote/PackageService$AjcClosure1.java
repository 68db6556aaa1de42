/*
 * Lets OkHttp3Aspect's around advice run PackageService's first client build: run reads service,
 * builder and join point from state and calls build_aroundBody0.
 */
package tech.cylavik.component.wvcache.remote;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageService$AjcClosure1 extends AroundClosure {
    public PackageService$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PackageService.build_aroundBody0((PackageService)state[0], (OkHttpClient.Builder)state[1], (JoinPoint)state[2]);
    }
}
