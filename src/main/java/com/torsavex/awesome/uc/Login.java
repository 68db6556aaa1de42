/*
 * Base for a login flow that holds the current request, weak references to the calling activity
 * and observer, and one reused Response sent through a LiveData. attach must run first: it
 * registers the observer and links the response to the request. postResult and setResult then fill
 * that same Response object, and clear unregisters the observer and drops the references. retry
 * starts a new UserCenter login with a copy of the request set to another mode.
 */
package com.torsavex.awesome.uc;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

class Login {
    Request request;
    WeakReference<Activity> activityRef;
    WeakReference<Observer<Response>> observerRef;
    final MutableLiveData<Response> liveData = new MutableLiveData<>();
    final Response response = new Response();
    String token;

    void attach(Activity activity, Request request, Observer<Response> observer) {
        this.request = request;
        activityRef = new WeakReference<>(activity);
        observerRef = new WeakReference<>(observer);
        // observeForever keeps the observer registered regardless of any lifecycle, so it stays
        // until clear removes it.
        liveData.observeForever(observer);
        response.request = this.request;
    }

    public void retry(int mode) {
        final Request origin = request;
        if (origin != null) {
            // The clone is changed rather than the original, so the stored request keeps its own
            // mode.
            final Request clone = origin.clone();
            clone.mode = mode;
            if (activityRef != null && observerRef != null) {
                Activity activity = activityRef.get();
                Observer<Response> observer = observerRef.get();
                if (activity != null && observer != null) {
                    UserCenter.getInstance().login(activity, clone, observer);
                }
            }
        }
    }

    synchronized void postError(int code) {
        postResult(code, null);
    }

    synchronized void postResult(int code, Response.Extra extra) {
        // With no observer registered, the status is not written at all. postValue delivers later
        // on the main thread; setResult uses setValue, which delivers at once and so must run on
        // the main thread.
        if (liveData.hasObservers()) {
            response.status = code;
            response.extra = extra;
            liveData.postValue(response);
        }
    }

    synchronized void setError(int code) {
        setResult(code, null);
    }

    synchronized void setResult(int code, Response.Extra extra) {
        if (liveData.hasObservers()) {
            response.status = code;
            response.extra = extra;
            liveData.setValue(response);
        }
    }

    protected void clear() {
        if (observerRef != null) {
            Observer<Response> observer = observerRef.get();
            if (observer != null) liveData.removeObserver(observer);
        }
        if (observerRef != null) {
            observerRef.clear();
            observerRef = null;
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        request = null;
        response.status = -1;
        response.request = null;
    }

    /**
     * 分发中间结果
     *
     * @param result 中间结果码
     * @param params 中间参数，键值对，长度为 2 的倍数
     */
    public void dispatch(int result, Object... params) {
    }

    void init(Application application) {
    }

    <T> void handleEvent(String event, T params) {
    }
}
