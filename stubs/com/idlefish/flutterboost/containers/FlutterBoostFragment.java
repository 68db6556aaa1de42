// Stand-in for flutter_boost's FlutterBoostFragment: a fragment that would show the Flutter page
// named by its url. The Flutter engine cannot run here, so the page stays an empty FlutterView.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.FlutterBoost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;

public class FlutterBoostFragment extends Fragment implements FlutterViewContainer {
    private static final String ARG_URL = "url";
    private static final String ARG_URL_PARAM = "url_param";

    private FlutterView flutterView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flutterView = new FlutterView(inflater.getContext());
        flutterView.attachToFlutterEngine(FlutterBoost.instance().getEngine());
        FlutterContainerManager.instance().add(this);
        return flutterView;
    }

    @Override
    public void onDestroyView() {
        FlutterContainerManager.instance().remove(this);
        super.onDestroyView();
    }

    // Activity events the host forwards to the Flutter page; with no engine running they are dropped.
    public void onBackPressed() {
    }

    public void onNewIntent(android.content.Intent intent) {
    }

    public void onPostResume() {
    }

    public void onTrimMemory(int level) {
    }

    public void onUserLeaveHint() {
    }

    /**
     * The url of the Flutter page this fragment shows, as given to its builder; "" when none.
     */
    public String getUrl() {
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(ARG_URL);
        return url == null ? "" : url;
    }

    /**
     * Whether the page is a tab of a main screen; a plain page is not.
     */
    public boolean isTabPage() {
        return false;
    }

    // The page became visible or hidden: the real container tells the Flutter page, then runs the
    // callback. With no engine running only the callback runs.
    protected void didFragmentShow(Runnable onComplete) {
        if (onComplete != null) {
            onComplete.run();
        }
    }

    protected void didFragmentHide() {
    }

    @Override
    public void detachFromEngineIfNeeded() {
        if (flutterView != null) {
            flutterView.attachToFlutterEngine(null);
        }
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url = "/";
        private HashMap<String, Object> params;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> subclass) {
            fragmentClass = subclass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putSerializable(ARG_URL_PARAM, (Serializable) params);
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not create FlutterBoostFragment subclass " + fragmentClass.getName(), e);
            }
        }
    }
}
