package com.oblalor.android.service;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.data.preference.SharePreferenceManager;

/**
 * 首次使用引导
 * <pre>
 *     Remembers whether the first-use guide layers were shown: the car detail page guide
 *     (shouldShowDetailGuide / markGuideFinished) and the buy list guide (shouldShowListGuide /
 *     markListShown). Each guide is shown once per install; the marks are kept in the app's
 *     shared preferences, so the writes may run off the main thread.
 * </pre>
 */
public class AppBeginGuideService {
    private static final String KEY_DETAIL_GUIDE_FINISHED = "sp_key_detail_begin_guide_finished";
    private static final String KEY_LIST_GUIDE_SHOWN = "sp_key_list_begin_guide_shown";

    private static final Singleton<AppBeginGuideService> instanceHolder = new Singleton<AppBeginGuideService>() {
        @Override
        protected AppBeginGuideService create() {
            return new AppBeginGuideService();
        }
    };

    private volatile Boolean detailGuideFinished;
    private volatile Boolean listGuideShown;

    private AppBeginGuideService() {
    }

    public static AppBeginGuideService getInstance() {
        return instanceHolder.get();
    }

    /**
     * Whether the detail page guide still has to be shown (it was never finished or skipped).
     */
    public boolean shouldShowDetailGuide() {
        if (detailGuideFinished == null) {
            detailGuideFinished = preferences().getBoolean(KEY_DETAIL_GUIDE_FINISHED, false);
        }
        return !detailGuideFinished;
    }

    /**
     * Marks the detail page guide as done, so it is not shown again.
     */
    public void markGuideFinished() {
        detailGuideFinished = true;
        preferences().putBoolean(KEY_DETAIL_GUIDE_FINISHED, true);
    }

    /**
     * Whether the buy list guide still has to be shown.
     */
    public boolean shouldShowListGuide() {
        if (listGuideShown == null) {
            listGuideShown = preferences().getBoolean(KEY_LIST_GUIDE_SHOWN, false);
        }
        return !listGuideShown;
    }

    /**
     * Marks the buy list guide as shown, so it is not shown again.
     */
    public void markListShown() {
        listGuideShown = true;
        preferences().putBoolean(KEY_LIST_GUIDE_SHOWN, true);
    }

    private static SharePreferenceManager preferences() {
        return SharePreferenceManager.getInstance(Common.getInstance().getAppContext());
    }
}
