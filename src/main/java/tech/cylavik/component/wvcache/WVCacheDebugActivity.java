/*
 * Debug screen showing the state of the last page tracked by DebugMonitor: whether WVCache is
 * initialized, the URL, whether it was served offline, the package, the load time and the
 * resources hit. onCreate hands the body to the TraceActivity around advice through
 * WVCacheDebugActivity$AjcClosure1, which calls onCreate_aroundBody0. That method calls the
 * superclass onCreate, inflates the layout, binds the views and fills them.
 */
package tech.cylavik.component.wvcache;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cylavik.apm.capture.hook.TraceActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.component.wvcache.monitor.DebugMonitor;

public class WVCacheDebugActivity extends Activity {

    /**
     * Static description of the onCreate execution join point, created in the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;

    private TextView urlTv;
    private TextView packageNameTv;
    private TextView loadtimeTv;
    private TextView hitResourceTv;
    private TextView isOfflineTv;
    private TextView isInitTv;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WVCacheDebugActivity.java", WVCacheDebugActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "onCreate", "tech.cylavik.component.wvcache.WVCacheDebugActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 25);
    }

    /**
     * superOnCreate must run first because Activity requires super.onCreate, and the views are
     * bound before any setText; without a DebugMonitor model, every view keeps its layout text.
     */
    static final void onCreate_aroundBody0(WVCacheDebugActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.wvcache_debug_layout);
        activity.urlTv = activity.findViewById(R.id.current_url);
        activity.packageNameTv = activity.findViewById(R.id.current_package_name);
        activity.loadtimeTv = activity.findViewById(R.id.page_loadtime);
        activity.hitResourceTv = activity.findViewById(R.id.package_resources);
        activity.isOfflineTv = activity.findViewById(R.id.is_offline);
        activity.isInitTv = activity.findViewById(R.id.is_init);

        if (null != DebugMonitor.getInstance().getDebugMonitorModel()) {

            activity.isInitTv.setText("是否初始化：\n\n" + WVCache.getInitFlag().get());

            activity.urlTv.setText("请求网址：\n\n" + DebugMonitor.getInstance().getDebugMonitorModel().getUrl());


            activity.isOfflineTv.setText("是否走离线化\n\n" + DebugMonitor.getInstance().getDebugMonitorModel().isOffline());

            activity.packageNameTv.setText("离线包地址：\n\n" + DebugMonitor.getInstance().getDebugMonitorModel().getPackageName());

            activity.loadtimeTv.setText("加载时间：\n\n" + DebugMonitor.getInstance().getDebugMonitorModel().getLoadTime());

            // Each hit resource is followed by three line breaks; when the list is null, that view
            // keeps its layout text.
            if (null != DebugMonitor.getInstance().getDebugMonitorModel().getHitResource()) {
                StringBuffer sb = new StringBuffer();
                List<String> res = DebugMonitor.getInstance().getDebugMonitorModel().getHitResource();
                for (int i = 0; i < res.size(); i++){
                    sb.append(res.get(i));
                    sb.append("\n\n\n");
                }

                activity.hitResourceTv.setText("离线包命中如下:\n\n" + sb.toString());
            }

        }
    }

    /**
     * Wraps this activity, the bundle and the join point into a closure and lets the advice decide
     * when the body runs; any Throwable from it is rethrown unchecked.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        try {
            // onCreate 经由 APM 切面执行
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            TraceActivity.aspectOf().activityOnXXXAdvice(
                new WVCacheDebugActivity$AjcClosure1(new Object[]{this, savedInstanceState, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body reach Activity.onCreate, which it cannot call through super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
