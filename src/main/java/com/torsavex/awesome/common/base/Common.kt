/*
 * Holds the process-wide service registry and app state, set up once by initialize() on the main
 * thread from a Configuration. Services sit in a companion map keyed by the interface that
 * directly extends Service, as found by findServiceClass, so getService must be called with that
 * interface rather than the implementation class. getService returns the registered instance, or
 * else builds one from a supplier map and caches it. Activity lifecycle callbacks keep a weak
 * current-activity reference and a weak stack of created activities. updatePolicyGranted forwards
 * policy consent to every registered service in registration order.
 */
package com.torsavex.awesome.common.base

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import androidx.annotation.MainThread

import com.torsavex.awesome.autoregister.annotation.Component
import com.torsavex.awesome.autoregister.annotation.InjectionPoint
import com.torsavex.awesome.autoregister.annotation.RegisterMethod
import com.torsavex.awesome.autoregister.annotation.Target
import com.torsavex.awesome.common.base.function.Supplier
import com.torsavex.beetle.mp.aml.crash.tds.CrashTdsServiceImpl
import com.torsavex.beetle.mp.aml.monitor.TrackingMonitorServiceImpl
import com.torsavex.beetle.mp.aol.update.AppUpdateServiceImpl
import com.torsavex.beetle.mp.asl.verify.SecurityVerifyServiceImpl
import com.torsavex.beetle.mp.brl.flutter.FlutterBoostServiceImpl
import com.torsavex.beetle.mp.brl.flutter.FlutterServiceImpl
import com.torsavex.beetle.mp.brl.rn.biz.ReactServiceImpl
import com.torsavex.beetle.mp.bsl.badge.AppBadgeServiceImpl
import com.torsavex.beetle.mp.bsl.bmap.MapServiceImpl
import com.torsavex.beetle.mp.bsl.chdbus.CHDBusServiceImpl
import com.torsavex.beetle.mp.bsl.file.FileUploadServiceImpl
import com.torsavex.beetle.mp.bsl.growth.GServiceImpl
import com.torsavex.beetle.mp.bsl.im.ImManagerServiceImpl
import com.torsavex.beetle.mp.bsl.lbs.LbsServiceImpl
import com.torsavex.beetle.mp.bsl.network.BeetleHostServiceImpl
import com.torsavex.beetle.mp.bsl.permission.PermissionServiceImpl
import com.torsavex.beetle.mp.bsl.push.PushServiceImpl
import com.torsavex.beetle.mp.bsl.push.notification.PushNotificationServiceImpl
import com.torsavex.beetle.mp.bsl.router.RouterServiceImpl
import com.torsavex.beetle.mp.bsl.tracking.TrackingServiceImpl
import com.torsavex.beetle.mp.cbl.ai.AIServiceImpl
import com.torsavex.beetle.mp.cbl.copypassword.CopyPasswordServiceImpl
import com.torsavex.beetle.mp.cbl.face.h5.H5FaceVerifyServiceImpl
import com.torsavex.beetle.mp.cbl.face.meglive.MegLiveServiceImpl
import com.torsavex.beetle.mp.etl.developer.DeveloperServiceImpl
import com.torsavex.beetle.mp.etl.developer.ToolsServiceImpl
import com.torsavex.beetle.mp.etl.tester.location.LocationMockServiceImpl
import com.torsavex.cylavik.app.ad.SplashServiceImpl
import com.torsavex.cylavik.app.home.TabInfoServiceImpl
import com.torsavex.cylavik.app.home.startup.StartupServiceImpl
import com.torsavex.cylavik.app.shell.privacy.UserPrivacyServiceImpl
import com.torsavex.cylavik.app.shell.shortlink.AppLinksServiceImpl
import com.torsavex.cylavik.bl.customer.communicate.im.ImServiceImpl
import com.torsavex.cylavik.bl.customer.history.BrowseServiceImpl
import com.torsavex.cylavik.bl.mc.MsgCenterServiceImpl
import com.torsavex.cylavik.bl.wares.search.service.SearchServiceImpl
import com.torsavex.cylavik.bl.wares.service.TagPreferenceServiceImpl
import com.torsavex.cylavik.bls.common.AIConnectServiceImpl
import com.torsavex.cylavik.bls.common.GlobalServiceImpl
import com.torsavex.cylavik.bls.feedback.FeedBackServiceImpl
import com.torsavex.cylavik.bls.flexbox.GzFlexBoxServiceImpl
import com.torsavex.cylavik.bls.growth.GrowthServiceImpl
import com.torsavex.cylavik.bls.growth.ipv6.Ipv6ActiveServiceImpl
import com.torsavex.cylavik.bls.page.ab.PageAbServiceImpl
import com.torsavex.cylavik.bls.privacy.PrivacyServiceImpl
import com.torsavex.cylavik.bls.uc.UserServiceImpl
import com.cylavik.h5.H5WebviewServiceImpl
import com.cylavik.h5.HybridServiceImpl
import com.cylavik.home.HomePreloadServiceImpl

import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.LinkedList

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Component
@Target
class Common private constructor() : ComponentCallbacks2, Application.ActivityLifecycleCallbacks {

    companion object {
        const val AUTO_REGISTER_GROUP = "common-base"
        /**
         * The constructor is private, so the single Common is produced only through this holder's
         * create().
         */
        private val instanceHolder = object : Singleton<Common>() {
            override fun create(): Common {
                return Common()
            }
        }
        /**
         * Shared by all callers and insertion-ordered, so iteration visits services in the order
         * they were registered. Re-registering a key replaces the value without moving its
         * position.
         */
        private val services = LinkedHashMap<Class<out Service>, Service>()
        /**
         * Fallback factories that getService consults only when services has no entry for the
         * requested key.
         */
        private val serviceSuppliers = LinkedHashMap<Class<out Service>, Supplier<out Service>>()

        @JvmStatic
        val instance: Common
            get() = instanceHolder.get()

        // The Java form, for Kotlin callers that write Common.getInstance().
        @JvmName("getInstanceKt")
        fun getInstance(): Common = instance

        // Returns the type in the hierarchy that directly extends Service; it serves as the registry key.
        fun findServiceClass(clazz: Class<*>): Class<out Service>? {
            // Walks only the interfaces declared on clazz, then their super-interfaces
            // depth-first; superclasses are not visited. Example: FooImpl implements Foo and Foo
            // extends Service. FooImpl's interfaces give Foo, which is not Service, so the
            // recursive call on Foo finds Service among its interfaces and returns Foo. If clazz
            // itself lists Service directly, clazz is returned; if no path reaches Service, the
            // result is null.
            val interfaces = clazz.interfaces
            for (aClass in interfaces) {

                if (aClass == Service::class.java) {
                    return clazz as Class<out Service>
                }
                val serviceClass = findServiceClass(aClass)
                serviceClass?.let {
                    return serviceClass
                }
            }
            return null
        }

        @JvmStatic
        fun <T : Service> getService(clazz: Class<T>): T {
            // The lookup must use the key class, for example Foo rather than FooImpl, or it
            // misses. The cast is unchecked, so a wrong type fails only where the caller uses the
            // result.
            val t = services[clazz] as T?
            if (t != null) {
                return t
            }
            // With neither a registered instance nor a supplier for the key, this throws
            // NullPointerException with the message no service.
            val tSupplier: Supplier<out Service> = serviceSuppliers[clazz]
                    ?: throw NullPointerException("no service")
            val service = tSupplier.get()
            // Caching the supplied instance means the supplier runs once per key; later calls are
            // answered from the map.
            services[clazz] = service
            return service as T
        }
    }

    lateinit var context: Context
        private set
    lateinit var application: Application
        private set
    lateinit var applicationExpand: ApplicationExpand
    /**
     * Weak, so the resumed activity is not kept alive by this holder. It is replaced on each
     * resume and not cleared on pause.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Uptime in milliseconds when initialize started, and zero before that;
     * SystemClock.uptimeMillis does not advance during deep sleep.
     */
    var startUptime: Long = 0
        private set
    var isDebug = false
        private set
    var isNeedGrantPolicy = false
        private set
    var isPolicyGranted = false
        private set

    /**
     * Visits services in registration order. When reached through updatePolicyGranted, it runs via
     * ThreadManager.runOnUi.
     */
    private fun initializeNeedGrantPolicy() {
        for (service in services.values) {
            service.initializeNeedGrantPolicy()
        }
    }

    fun getCurrentActivity(): Activity? {
        // Null before any activity has resumed, or once the last resumed activity has been garbage
        // collected.
        return currentActivity?.get()
    }

    fun updatePolicyGranted(result: Boolean) {
        // The flag is set on the calling thread before the services are notified through
        // ThreadManager.runOnUi.
        isPolicyGranted = result
        ThreadManager.runOnUi { initializeNeedGrantPolicy() }
    }

    @RegisterMethod
    fun <T : Service> registerService(service: T) {
        // A service whose class never reaches Service through its interfaces gets a null key and
        // is dropped without error. A service whose key is already present replaces the earlier
        // instance.
        val aClass = findServiceClass(service.javaClass)
        aClass?.let {
            services[aClass] = service
        }
    }

    @MainThread
    fun initialize(configuration: Configuration) {
        // Repeat calls return at once; isInitialize is set only as the last step, after all
        // registration.
        if (isInitialize) {
            return
        }
        startUptime = SystemClock.uptimeMillis()
        application = configuration.application
        context = application.applicationContext
        // Registering this object for both lifecycle and component callbacks starts activity
        // tracking before any service is registered.
        application.registerActivityLifecycleCallbacks(this)
        application.registerComponentCallbacks(this)
        isDebug = configuration.isDebug
        isNeedGrantPolicy = configuration.isNeedGrantPolicy
        bizName = configuration.name
        // Without a supplier, the default that always reports true stays in place.
        configuration.onlineSupplier?.let { isOnline = it }
        logTag = configuration.tag ?: logTag
        val logPrinter = configuration.logPrinter ?: LogHelper.Default()
        // logTag starts as Common and is only overwritten by a non-null tag, so the non-null
        // assertion holds. Debug builds log from VERBOSE upward; others log only ERROR.
        LogHelper.initialize(logPrinter, logTag!!, if (configuration.isDebug) Log.VERBOSE else Log.ERROR)
        val reporter = configuration.reporter ?: Report.Empty()
        Report.initialize(reporter)
        // preWork runs after logging and reporting are ready, and before the breadcrumbs service
        // and the list below are registered.
        configuration.preWork?.run()
        // Registered first, so a later service resolving to the same key would replace it.
        registerService(BreadcrumbsService.instance)
        registerServices()
        isInitialize = true
    }

    /**
     * The order here fixes the order in which initializeNeedGrantPolicy reaches the services. Some
     * entries reuse getInstance() singletons, while others are built fresh each time this runs.
     */
    @InjectionPoint
    fun registerServices() {
        registerService(UserPrivacyServiceImpl.getInstance())
        registerService(AppLinksServiceImpl.getInstance())
        registerService(TabInfoServiceImpl.getInstance())
        registerService(StartupServiceImpl.getInstance())
        registerService(SplashServiceImpl.getInstance())
        registerService(MsgCenterServiceImpl.getInstance())
        registerService(BrowseServiceImpl.getInstance())
        registerService(ImServiceImpl.getInstance())
        registerService(TagPreferenceServiceImpl.getInstance())
        registerService(SearchServiceImpl.getInstance())
        registerService(HomePreloadServiceImpl.getInstance())
        registerService(H5WebviewServiceImpl.getInstance())
        registerService(HybridServiceImpl.getInstance())
        registerService(FeedBackServiceImpl.getInstance())
        registerService(GrowthServiceImpl.getInstance())
        registerService(Ipv6ActiveServiceImpl.getInstance())
        registerService(UserServiceImpl.getInstance())
        registerService(PrivacyServiceImpl.getInstance())
        registerService(AIConnectServiceImpl.getInstance())
        registerService(GlobalServiceImpl.getInstance())
        registerService(GzFlexBoxServiceImpl.getInstance())
        registerService(PageAbServiceImpl())
        registerService(FlutterBoostServiceImpl.getInstance())
        registerService(FlutterServiceImpl())
        registerService(CopyPasswordServiceImpl.getInstance())
        registerService(AIServiceImpl.getInstance())
        registerService(ReactServiceImpl())
        registerService(com.torsavex.beetle.mp.bsl.uc.UserServiceImpl())
        registerService(AppBadgeServiceImpl.getInstance())
        registerService(MapServiceImpl.getInstance())
        registerService(DeveloperServiceImpl.getInstance())
        registerService(ToolsServiceImpl.getInstance())
        registerService(RouterServiceImpl())
        registerService(ImManagerServiceImpl())
        registerService(CHDBusServiceImpl.getInstance())
        registerService(AppUpdateServiceImpl.getInstance())
        registerService(SecurityVerifyServiceImpl())
        registerService(com.torsavex.beetle.mp.cbl.startup.PrivacyServiceImpl.getInstance())
        registerService(BeetleHostServiceImpl.getInstance())
        registerService(H5FaceVerifyServiceImpl.getInstance())
        registerService(MegLiveServiceImpl())
        registerService(PermissionServiceImpl())
        registerService(PushServiceImpl.getInstance())
        registerService(PushNotificationServiceImpl.getInstance())
        registerService(GServiceImpl.getInstance())
        registerService(TrackingMonitorServiceImpl())
        registerService(LbsServiceImpl())
        registerService(TrackingServiceImpl())
        registerService(FileUploadServiceImpl.getInstance())
        registerService(CrashTdsServiceImpl.getInstance())
        registerService(com.torsavex.beetle.mp.aol.global.GlobalServiceImpl.getInstance())
        registerService(LocationMockServiceImpl.getInstance())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Drops entries whose activity was collected, walking from the last index down so removeAt
        // never shifts an index not yet visited. Example: [A, cleared, B] checks B, removes index
        // 1 and keeps A, leaving [A, B]; push then gives [C, A, B], with the newest at the head.
        for (index in activityStack.lastIndex downTo 0) {
            if (activityStack[index].get() == null) {
                activityStack.removeAt(index)
            }
        }
        activityStack.push(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (index in activityStack.lastIndex downTo 0) {
            // Removes every entry for this activity as well as cleared ones, using the same
            // backward walk.
            if (activityStack[index].get() == null || activityStack[index].get() == activity) {
                activityStack.removeAt(index)
            }
        }
    }

    /**
     * No-op, like the other empty callbacks below; only create, resume and destroy events change
     * state.
     */
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    /**
     * Builder passed to initialize. Each setter returns this for chaining, and the read-only
     * properties expose the private fields.
     */
    class Configuration(val application: Application) {
        val isDebug: Boolean
            get() = debug
        val isNeedGrantPolicy: Boolean
            get() = needGrantPolicy
        /**
         * Null unless setOnlineSupplier was called; when it is null, initialize keeps Common's
         * default.
         */
        val onlineSupplier: Supplier<Boolean>?
            get() = isOnline
        var tag: String? = null
            private set
        var name: String = ""
            private set
        private var debug = false
        private var needGrantPolicy = false
        private var isOnline: Supplier<Boolean>? = null
        var logPrinter: LogHelper.Printer? = null
            private set
        var reporter: Report.Reporter? = null
            private set
        var preWork: Runnable? = null
            private set

        fun setDebug(debug: Boolean): Configuration {
            this.debug = debug
            return this
        }

        fun setOnlineSupplier(isOnline: Supplier<Boolean>): Configuration {
            this.isOnline = isOnline
            return this
        }

        fun setPreWork(preWork: Runnable): Configuration {
            this.preWork = preWork
            return this
        }

        fun setReporter(reporter: Report.Reporter?): Configuration {
            this.reporter = reporter
            return this
        }

        fun setTag(tag: String?): Configuration {
            this.tag = tag
            return this
        }
    }

    private var bizName = ""
    /**
     * Default online check, which always answers true.
     */
    private var isOnline: Supplier<Boolean> = object : Supplier<Boolean> {
        override fun get(): Boolean {
            return true
        }
    }
    /**
     * Exposed as a public field so Java callers read it directly; it becomes true at the end of
     * initialize.
     */
    @JvmField
    var isInitialize = false
    private var logTag: String? = "Common"
    /**
     * The newest activity sits at index 0 because push adds at the head. Entries are weak, so the
     * stack never keeps a destroyed activity alive.
     */
    private val activityStack = LinkedList<WeakReference<Activity>>()
}
