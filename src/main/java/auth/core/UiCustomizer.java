/*
 * Lazily created singleton holding caller-supplied custom views and listeners for portrait and
 * landscape layouts, one extra custom view, and the click handler that VerifyImpl.init installs.
 * Setters store references as given and getters return them; reset clears everything except
 * supported.
 */
package auth.core;

import android.view.View;

import java.util.List;

import sdk.verify.api.CustomViewsListener;
import sdk.verify.api.ui.UiCallbackHandler;

public class UiCustomizer {
    /**
     * Created on the first getInstance call; the repeated null check inside the lock keeps
     * concurrent first callers from each creating one.
     */
    private static UiCustomizer instance;

    private boolean supported;

    private List<View> portraitViews;
    private CustomViewsListener portraitListener;
    private View customView;
    private List<View> landViews;
    private CustomViewsListener landListener;
    private UiCallbackHandler clickHandler;


    private UiCustomizer() {
    }

    public static UiCustomizer getInstance() {
        if (instance == null) {
            synchronized (UiCustomizer.class) {
                if (instance == null) {
                    instance = new UiCustomizer();
                }
            }
        }
        return instance;
    }

    /**
     * The list and listener are replaced together; a null list still overwrites the listener with
     * whatever is passed.
     */
    public void setPortraitViews(List<View> list, CustomViewsListener listener) {
        this.portraitViews = list;
        this.portraitListener = listener;
    }

    public void setClickHandler(UiCallbackHandler handler) {
        this.clickHandler = handler;
    }

    public List<View> getPortraitViews() {
        return this.portraitViews;
    }

    public void setLandViews(List<View> list, CustomViewsListener listener) {
        this.landViews = list;
        this.landListener = listener;
    }

    public List<View> getLandViews() {
        return this.landViews;
    }

    public CustomViewsListener getPortraitListener() {
        return this.portraitListener;
    }

    public CustomViewsListener getLandListener() {
        return this.landListener;
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Clears every view, listener and the click handler, so VerifyImpl.init must run again before
     * getClickHandler returns a handler.
     */
    public void reset() {
        this.portraitViews = null;
        this.customView = null;
        this.landViews = null;
        this.landListener = null;
        this.portraitListener = null;
        this.clickHandler = null;
    }

    public UiCallbackHandler getClickHandler() {
        return this.clickHandler;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setCustomView(View view) {
        this.customView = view;
    }
}
