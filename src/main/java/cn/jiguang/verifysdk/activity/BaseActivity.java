/*
 * Base Android activity whose lifecycle, menu, key and back-press callbacks are each routed
 * through the TraceActivity aspect and then forwarded to a delegate supplied by the subclass. Each
 * override builds an AspectJ join point from a static part prepared in preClinit. It then either
 * hands the matching BaseActivity$AjcClosure to TraceActivity.traceActivity or, when
 * CallTracker.isTracing() is true, calls the static aroundBody method directly. Each aroundBody
 * method brackets its work with CallTracker.enter and exit and reaches Activity's own
 * implementation only through the private super$ helpers. The delegate is fetched once, in
 * onCreate, through getCycleActivity.
 */
package cn.jiguang.verifysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseActivity extends Activity {
	/**
	 * Delegate returned by getCycleActivity; null until onCreate_aroundBody0 assigns it, and left
	 * null if the subclass returns null, in which case getResources and every aroundBody method
	 * skip it.
	 */
	b ctLoginActivity;

	/**
	 * Static join point descriptions, one per traced override; all stay null until the static
	 * initializer runs preClinit, and each override passes its own to Factory.makeJP.
	 */
	private static JoinPoint.StaticPart onBackPressedPoint = null;
	private static JoinPoint.StaticPart onConfigurationChangedPoint = null;
	private static JoinPoint.StaticPart onDestroyPoint = null;
	private static JoinPoint.StaticPart onCreateOptionsMenuPoint = null;
	private static JoinPoint.StaticPart onCreatePoint = null;
	private static JoinPoint.StaticPart onKeyDownPoint = null;
	private static JoinPoint.StaticPart onNewIntentPoint = null;
	private static JoinPoint.StaticPart onPausePoint = null;
	private static JoinPoint.StaticPart onRestartPoint = null;
	private static JoinPoint.StaticPart onResumePoint = null;
	private static JoinPoint.StaticPart onStartPoint = null;
	private static JoinPoint.StaticPart onStopPoint = null;

	/**
	 * With a delegate, asks its b(...) for the Resources, giving it a b.a callback whose a()
	 * returns super.getResources(); a null answer falls back to super. Before onCreate stores the
	 * delegate, this returns super.getResources() directly.
	 */
	@Override
	public Resources getResources() {
		// Read into a local once so the null check and the call below use the same reference.
		b ctLoginActivity = this.ctLoginActivity;
		if (ctLoginActivity != null) {
			Resources resources = ctLoginActivity.b(this, new b.a() {
				@Override
				public Object a() {
					return BaseActivity.super.getResources();
				}
			});
			return resources == null ? super.getResources() : resources;
		} else {
			return super.getResources();
		}
	}

	/**
	 * Pattern shared by every override below: build the join point, then either let the aspect run
	 * the body through a closure or run the body directly.
	 */
	@Override
	public void onBackPressed() {
		try {
			JoinPoint point = Factory.makeJP(onBackPressedPoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			// When CallTracker reports a trace already in progress, the body runs directly and the
			// aspect is not entered again.
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				// Layout must match what BaseActivity$AjcClosure23.run reads: activity at index 0,
				// join point at index 1.
				Object[] args = new Object[]{this, point};
				// linkClosureAndJoinPoint ties the closure to the join point so the aspect can
				// proceed into onBackPressed_aroundBody22; the same flag value is passed by every
				// override.
				aspect.traceActivity((new BaseActivity$AjcClosure23(args)).linkClosureAndJoinPoint(69648));
			} else {
				onBackPressed_aroundBody22(this, point);
			}
		} catch (Throwable thrown) {
			// Anything thrown, checked or not, leaves unchanged through rethrow; the throw keyword
			// here only satisfies the return rules, since rethrow never returns normally.
			throw rethrow(thrown);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		try {
			JoinPoint point = Factory.makeJP(onConfigurationChangedPoint, this, this, configuration);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				// Same order that BaseActivity$AjcClosure5 reads: activity, configuration, join
				// point.
				Object[] args = new Object[]{this, configuration, point};
				aspect.traceActivity((new BaseActivity$AjcClosure5(args)).linkClosureAndJoinPoint(69648));
			} else {
				onConfigurationChanged_aroundBody4(this, configuration, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// savedInstanceState is null on a fresh launch and is recorded as the join point
			// argument either way.
			JoinPoint point = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, savedInstanceState, point};
				aspect.traceActivity((new BaseActivity$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
			} else {
				onCreate_aroundBody0(this, savedInstanceState, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			JoinPoint point = Factory.makeJP(onCreateOptionsMenuPoint, this, this, menu);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, menu, point};
				// traceActivity returns an Object; Conversions.booleanValue unboxes the Boolean
				// that BaseActivity$AjcClosure3 produces.
				return Conversions.booleanValue(aspect.traceActivity((new BaseActivity$AjcClosure3(args)).linkClosureAndJoinPoint(69648)));
			} else {
				return onCreateOptionsMenu_aroundBody2(this, menu, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			JoinPoint point = Factory.makeJP(onDestroyPoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, point};
				aspect.traceActivity((new BaseActivity$AjcClosure21(args)).linkClosureAndJoinPoint(69648));
			} else {
				onDestroy_aroundBody20(this, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// keyCode is boxed with Conversions.intObject because join point arguments and closure
			// state are Object arrays; BaseActivity$AjcClosure7 unboxes it from index 1.
			JoinPoint point = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, Conversions.intObject(keyCode), event, point};
				return Conversions.booleanValue(aspect.traceActivity((new BaseActivity$AjcClosure7(args)).linkClosureAndJoinPoint(69648)));
			} else {
				return onKeyDown_aroundBody6(this, keyCode, event, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		try {
			JoinPoint point = Factory.makeJP(onNewIntentPoint, this, this, intent);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, intent, point};
				aspect.traceActivity((new BaseActivity$AjcClosure11(args)).linkClosureAndJoinPoint(69648));
			} else {
				onNewIntent_aroundBody10(this, intent, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void onPause() {
		try {
			JoinPoint point = Factory.makeJP(onPausePoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, point};
				aspect.traceActivity((new BaseActivity$AjcClosure17(args)).linkClosureAndJoinPoint(69648));
			} else {
				onPause_aroundBody16(this, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void onRestart() {
		try {
			JoinPoint point = Factory.makeJP(onRestartPoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, point};
				aspect.traceActivity((new BaseActivity$AjcClosure13(args)).linkClosureAndJoinPoint(69648));
			} else {
				onRestart_aroundBody12(this, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void onResume() {
		try {
			JoinPoint point = Factory.makeJP(onResumePoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, point};
				aspect.traceActivity((new BaseActivity$AjcClosure15(args)).linkClosureAndJoinPoint(69648));
			} else {
				onResume_aroundBody14(this, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void onStart() {
		try {
			JoinPoint point = Factory.makeJP(onStartPoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, point};
				aspect.traceActivity((new BaseActivity$AjcClosure9(args)).linkClosureAndJoinPoint(69648));
			} else {
				onStart_aroundBody8(this, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void onStop() {
		try {
			JoinPoint point = Factory.makeJP(onStopPoint, this, this);
			boolean tracing = TraceActivity.CallTracker.isTracing();
			if (!tracing) {
				TraceActivity aspect = TraceActivity.aspectOf();
				Object[] args = new Object[]{this, point};
				aspect.traceActivity((new BaseActivity$AjcClosure19(args)).linkClosureAndJoinPoint(69648));
			} else {
				onStop_aroundBody18(this, point);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds one method-execution static part per override from the method name, declaring class,
	 * parameter types and names, and return type. The first makeMethodSig argument is the
	 * java.lang.reflect.Modifier value as text, "1" for public and "4" for protected, matching
	 * each override's declared access. Several parameters are joined with colons, as in the
	 * onKeyDown entry "int:android.view.KeyEvent" with names "arg0:arg1".
	 */
	private static void preClinit() {
		Factory factory = new Factory("<Unknown>", BaseActivity.class);
		onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "cn.jiguang.verifysdk.activity.BaseActivity", "android.os.Bundle", "arg0", "", "void"), 0);
		onCreateOptionsMenuPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "cn.jiguang.verifysdk.activity.BaseActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
		onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
		onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
		onConfigurationChangedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "cn.jiguang.verifysdk.activity.BaseActivity", "android.content.res.Configuration", "arg0", "", "void"), 0);
		onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "cn.jiguang.verifysdk.activity.BaseActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
		onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
		onNewIntentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "cn.jiguang.verifysdk.activity.BaseActivity", "android.content.Intent", "arg0", "", "void"), 0);
		onRestartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onRestart", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
		onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
		onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
		onStopPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "cn.jiguang.verifysdk.activity.BaseActivity", "", "", "", "void"), 0);
	}

	/**
	 * Body of onBackPressed, run by BaseActivity$AjcClosure23 or directly; Activity's default back
	 * handling is wrapped in a b.a callback handed to the delegate rather than called here.
	 */
	static final void onBackPressed_aroundBody22(final BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.a(activity, new b.a() {
					@Override
					public Object a() {
						activity.super$onBackPressed();
						return null;
					}
				});
			}
		} finally {
			// In finally so enter and exit stay paired even when the delegate or the super call
			// throws.
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Runs Activity's handler first, then gives the delegate the configuration plus a callback
	 * that runs the handler; configuration is final so the anonymous callback can capture it.
	 */
	static final void onConfigurationChanged_aroundBody4(final BaseActivity activity, final Configuration configuration, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onConfigurationChanged(configuration);
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.a(activity, configuration, new b.a() {
					@Override
					public Object a() {
						activity.super$onConfigurationChanged(configuration);
						return null;
					}
				});
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * getCycleActivity is called only after Activity.onCreate returns, and this is the single
	 * place ctLoginActivity is assigned, so getResources uses super until then; the delegate then
	 * receives the same saved Bundle.
	 */
	static final void onCreate_aroundBody0(BaseActivity activity, Bundle savedInstanceState, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onCreate(savedInstanceState);
			activity.ctLoginActivity = activity.getCycleActivity();
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.a(activity, savedInstanceState);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * With a delegate, its a(...) supplies the result and receives a callback returning Activity's
	 * default; without one, Activity's default is returned.
	 */
	static final boolean onCreateOptionsMenu_aroundBody2(final BaseActivity activity, final Menu menu, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		// Declared outside the try so it can be returned after finally has run exit.
		boolean result;
		try {
			result = activity.ctLoginActivity != null ? activity.ctLoginActivity.a(activity, menu, new b.a() {
				@Override
				public Object a() {
					return activity.super$onCreateOptionsMenu(menu);
				}
			}) : activity.super$onCreateOptionsMenu(menu);
		} finally {
			TraceActivity.CallTracker.exit();
		}

		return result;
	}

	/**
	 * Activity.onDestroy runs before the delegate's e(activity).
	 */
	static final void onDestroy_aroundBody20(BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onDestroy();
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.e(activity);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Same shape as onCreateOptionsMenu_aroundBody2; keyCode and event are final so the anonymous
	 * callback can capture them.
	 */
	static final boolean onKeyDown_aroundBody6(final BaseActivity activity, final int keyCode, final KeyEvent event, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		boolean result;
		try {
			result = activity.ctLoginActivity != null ? activity.ctLoginActivity.a(activity, keyCode, event, new b.a() {
				@Override
				public Object a() {
					return activity.super$onKeyDown(keyCode, event);
				}
			}) : activity.super$onKeyDown(keyCode, event);
		} finally {
			TraceActivity.CallTracker.exit();
		}

		return result;
	}

	/**
	 * Hands the intent delivered to onNewIntent to the delegate's b(activity, intent).
	 */
	static final void onNewIntent_aroundBody10(BaseActivity activity, Intent intent, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.b(activity, intent);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Activity's implementation runs first, then the delegate's b(activity).
	 */
	static final void onPause_aroundBody16(BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			// The super call must stay: Android throws SuperNotCalledException when a lifecycle
			// override such as onPause does not call through to Activity.
			activity.super$onPause();
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.b(activity);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Activity.onRestart runs first, then the delegate's a(activity).
	 */
	static final void onRestart_aroundBody12(BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onRestart();
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.a(activity);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Activity.onResume runs first, then the delegate's c(activity).
	 */
	static final void onResume_aroundBody14(BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onResume();
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.c(activity);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Activity.onStart runs first, then the delegate gets the activity and its current intent.
	 */
	static final void onStart_aroundBody8(BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onStart();
			if (activity.ctLoginActivity != null) {
				// getIntent() returns the intent that started the activity unless setIntent has
				// replaced it; an intent delivered later is passed separately in
				// onNewIntent_aroundBody10.
				activity.ctLoginActivity.a(activity, activity.getIntent());
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * Activity.onStop runs first, then the delegate's d(activity).
	 */
	static final void onStop_aroundBody18(BaseActivity activity, JoinPoint point) {
		TraceActivity.CallTracker.enter();
		try {
			activity.super$onStop();
			if (activity.ctLoginActivity != null) {
				activity.ctLoginActivity.d(activity);
			}
		} finally {
			TraceActivity.CallTracker.exit();
		}
	}

	/**
	 * 由子类提供生命周期回调，可返回 null
	 */
	public abstract b getCycleActivity();

	// 不声明受检异常而直接重新抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred at each call site, so a checked throwable is thrown as the same object
		// without a throws clause on the caller.
		throw (T) thrown;
	}

	/**
	 * Private bridges to Activity's implementations: the static aroundBody methods and their
	 * anonymous callbacks cannot use super on another instance, so they call these helpers
	 * instead.
	 */
	private boolean super$onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	private void super$onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	private boolean super$onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private void super$onBackPressed() {
		super.onBackPressed();
	}

	private void super$onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void super$onDestroy() {
		super.onDestroy();
	}

	private void super$onPause() {
		super.onPause();
	}

	private void super$onRestart() {
		super.onRestart();
	}

	private void super$onResume() {
		super.onResume();
	}

	private void super$onStart() {
		super.onStart();
	}

	private void super$onStop() {
		super.onStop();
	}

	static {
		// Runs at class load so every static part is set before any override builds its first join
		// point.
		preClinit();
	}
}
