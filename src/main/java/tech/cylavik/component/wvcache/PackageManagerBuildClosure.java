/*
 * Holds the PackageManager, the OkHttpClient.Builder and the join point in its state array; when
 * the aspect proceeds, run builds the client through PackageManager.buildOkHttpClient.
 */
package tech.cylavik.component.wvcache;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageManagerBuildClosure extends AroundClosure {
    public PackageManagerBuildClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PackageManager.buildOkHttpClient((PackageManager) state[0], (OkHttpClient.Builder) state[1], (JoinPoint) state[2]);
    }
}
