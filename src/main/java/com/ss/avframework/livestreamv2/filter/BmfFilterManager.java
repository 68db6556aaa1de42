/*
 * Holds up to five optional video filters, creating each at most once on the thread of the given
 * Handler, switching them on and off, reading back their status and releasing them together. Every
 * init and update method re-posts itself to that handler's looper when called from another thread,
 * while the enable, process and status methods run on the caller's thread. The filters can be
 * switched one at a time from outside, or stepped down and up together by onFpsPerformanceLevel.
 * createDummy yields an instance with no handler whose creation, update and release calls do
 * nothing.
 */
package com.ss.avframework.livestreamv2.filter;

import android.content.Context;
import android.os.Handler;

import com.ss.avframework.livestreamv2.filter.bmf.BmfBrightenFilter;
import com.ss.avframework.livestreamv2.filter.bmf.BmfColorHistFilter;
import com.ss.avframework.livestreamv2.filter.bmf.BmfNoiseEvaluateFilter;
import com.ss.avframework.livestreamv2.filter.bmf.BmfVQScoreFilter;
import com.ss.avframework.livestreamv2.filter.bmf.BmfVideoDenoiseFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class BmfFilterManager {
    /**
     * Looper owner on which filters are created and updated; null only in the dummy, which
     * overrides every method that reads it.
     */
    private Handler mHandler;

    BmfFilterManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Filter fields in the dummy are never assigned, so the inherited enable, process and
     * performance methods do nothing and getStatus reports -1 for both values.
     */
    static BmfFilterManager createDummy() {
        return new BmfFilterManager(null) {

            @Override
            public void initAutoBrightenFilter(Context context,  JSONObject param,  BmfBrightenFilter.Listener listener) {}

            @Override
            public void initVQScoreFilter(Context context, JSONObject param, Handler handler) {}

            @Override
            public void initColorHistFilter(JSONObject param, BmfColorHistFilter.ResultCallback cb) {}

            @Override
            public void initNoiseEvaluateFilter(Context context, JSONObject param, Handler handler) {}

            @Override
            public void initVideoDenoiseFilter(Context context, JSONObject param, BmfVideoDenoiseFilter.Callback cb) {}

            @Override
            public void updateVideoDenoiseFilter(JSONObject param) {}

            @Override
            void release() {}

            @Override
            boolean isDummy() { return true; }
        };
    }

    public void enableAutoBrightenFilter(boolean enable) {
        if (mBrightenFilter != null)
            mBrightenFilter.enable(enable);
    }

    public void initAutoBrightenFilter(Context context, JSONObject param, BmfBrightenFilter.Listener listener) {
        // Off the handler thread the same call is queued and this one returns at once, so the
        // filter does not exist yet when it returns. Running every creation on one thread keeps
        // the null check below from creating two filters.
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            mHandler.post(() -> initAutoBrightenFilter(context, param, listener));
            return;
        }

        // Once a filter exists, later calls with other params or listeners are ignored until
        // release clears the field.
        if (mBrightenFilter == null)
            mBrightenFilter = BmfBrightenFilter.Create(context, param, listener);
    }

    public void enableVQScoreFilter(boolean enable) {
        if (mVQScoreFilter != null)
            mVQScoreFilter.enable(enable);
    }

    public void initVQScoreFilter(Context context, JSONObject param, Handler handler) {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            mHandler.post(() -> initVQScoreFilter(context, param, handler));
            return;
        }

        if (mVQScoreFilter == null)
            mVQScoreFilter = BmfVQScoreFilter.Create(context, param, handler, mHandler);
    }

    public void initColorHistFilter(JSONObject param, BmfColorHistFilter.ResultCallback cb) {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            mHandler.post(() -> initColorHistFilter(param, cb));
            return;
        }

        if (mColorHistFilter == null)
            mColorHistFilter = BmfColorHistFilter.Create(param, cb);
    }

    public void enableColorHist(boolean enable) {
        if (mColorHistFilter != null) {
            mColorHistFilter.enable(enable);
        }
    }

    public void enableNoiseEvaluateFilter(boolean enable) {
        if (mNoiseEvaluateFilter != null) {
            mNoiseEvaluateFilter.enable(enable);
        }
    }

    public void initNoiseEvaluateFilter(Context context, JSONObject param, Handler handler) {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            mHandler.post(() -> initNoiseEvaluateFilter(context, param, handler));
            return;
        }

        if (mNoiseEvaluateFilter == null) {
            mNoiseEvaluateFilter = BmfNoiseEvaluateFilter.Create(context, param, handler, mHandler);
        }
    }

    public void enableVideoDenoise(boolean enable, int strength) {
        if (mVideoDenoiseFilter != null) {
            mVideoDenoiseFilter.enable(enable, strength);
        }
    }

    public void initVideoDenoiseFilter(Context context, JSONObject param, BmfVideoDenoiseFilter.Callback cb) {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            mHandler.post(() -> initVideoDenoiseFilter(context, param, cb));
            return;
        }

        if (mVideoDenoiseFilter == null)
            mVideoDenoiseFilter = BmfVideoDenoiseFilter.Create(context, param, cb);
    }

    /**
     * Each released filter is set to null, so a second release does nothing and a later init call
     * can create a new instance.
     */
    void release() {
        if (mBrightenFilter != null) {
            mBrightenFilter.release();
            mBrightenFilter = null;
        }

        if (mNoiseEvaluateFilter != null) {
            mNoiseEvaluateFilter.release();
            mNoiseEvaluateFilter = null;
        }

        if (mVQScoreFilter != null) {
            mVQScoreFilter.release();
            mVQScoreFilter = null;
        }

        if (mColorHistFilter != null) {
            mColorHistFilter.release();
            mColorHistFilter = null;
        }

        if (mVideoDenoiseFilter != null) {
            mVideoDenoiseFilter.release();
            mVideoDenoiseFilter = null;
        }
    }

    /**
     * Each existing filter's status is written into the caller's map under its own key, while the
     * returned object carries only two integers, defaulting to -1 when the filter is absent or
     * lacks the key. Example: with only a noise filter reporting noise_value 12, the result is
     * noise_value 12 and vqscore_value -1.
     */
    JSONObject getStatus(JSONObject map) throws JSONException {
        JSONObject status = new JSONObject();
        int noiseEvaluateValue = -1;
        int vqScoreValue = -1;
        if (mBrightenFilter != null) {
            map.put("auto_brighten", mBrightenFilter.getStatus());
        }

        if (mNoiseEvaluateFilter != null) {
            map.put("video_noise_evaluate", mNoiseEvaluateFilter.getStatus());
            if (mNoiseEvaluateFilter.getStatus().has("noise_value")) {
                noiseEvaluateValue = mNoiseEvaluateFilter.getStatus().getInt("noise_value");
            }
        }
        status.put("noise_value", noiseEvaluateValue);

        if (mVQScoreFilter != null) {
            map.put("vqscore", mVQScoreFilter.getStatus());
            if (mVQScoreFilter.getStatus().has("vqscore_value")) {
                vqScoreValue = mVQScoreFilter.getStatus().getInt("vqscore_value");
            }
        }
        status.put("vqscore_value", vqScoreValue);

        if (mColorHistFilter != null) {
            map.put("video_color_hist", mColorHistFilter.getStatus());
        }

        if (mVideoDenoiseFilter != null) {
            map.put("video_denoise", mVideoDenoiseFilter.getStatus());
        }
        return status;
    }

    /**
     * Forwarded on the caller's thread; calls made before the queued init has run are dropped.
     */
    public void VQScoreProcess(int index, int width, int height) {
        if (mVQScoreFilter != null) {
            mVQScoreFilter.process(index, width, height);
        }
    }

    /**
     * At level -1 only the first enabled filter in the order denoise, noise evaluate, brighten is
     * turned off per call. Below -1 all three are turned off. Above 0 the first disabled filter in
     * the reverse order is turned back on, and level 0 changes nothing. Example: with all three
     * on, two calls at -1 turn off denoise and then noise evaluate; a call at 1 then finds
     * brighten on and turns noise evaluate back on. Denoise is always switched with strength 2.
     */
    public void onFpsPerformanceLevel(int performanceLevel) {
        if (performanceLevel == -1) {
            if (mVideoDenoiseFilter != null && mVideoDenoiseFilter.enable())
                mVideoDenoiseFilter.enable(false, 2);

            else if (mNoiseEvaluateFilter != null && mNoiseEvaluateFilter.enable())
                mNoiseEvaluateFilter.enable(false);

            else if (mBrightenFilter != null && mBrightenFilter.enable())
                mBrightenFilter.enable(false);

        } else if (performanceLevel < -1) {
            if (mVideoDenoiseFilter != null && mVideoDenoiseFilter.enable())
                mVideoDenoiseFilter.enable(false, 2);

            if (mNoiseEvaluateFilter != null && mNoiseEvaluateFilter.enable())
                mNoiseEvaluateFilter.enable(false);

            if (mBrightenFilter != null && mBrightenFilter.enable())
                mBrightenFilter.enable(false);

        } else if (performanceLevel > 0) {
            if (mBrightenFilter != null && !mBrightenFilter.enable())
                mBrightenFilter.enable(true);

            else if (mNoiseEvaluateFilter != null && !mNoiseEvaluateFilter.enable())
                mNoiseEvaluateFilter.enable(true);

            else if (mVideoDenoiseFilter != null && !mVideoDenoiseFilter.enable())
                mVideoDenoiseFilter.enable(true, 2);
        }

    }

    /**
     * Package-visible and null until the matching init has run on the handler thread, and again
     * after release.
     */
    BmfVQScoreFilter mVQScoreFilter;
    BmfBrightenFilter mBrightenFilter;
    BmfNoiseEvaluateFilter mNoiseEvaluateFilter;
    BmfColorHistFilter mColorHistFilter;
    BmfVideoDenoiseFilter mVideoDenoiseFilter;

    /**
     * Params apply only if the denoise filter exists when the queued call runs; otherwise they are
     * dropped, not kept for a later init.
     */
    public void updateVideoDenoiseFilter(JSONObject param) {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            mHandler.post(() -> updateVideoDenoiseFilter(param));
            return;
        }

        if (mVideoDenoiseFilter != null) {
            mVideoDenoiseFilter.updateParams(param);
        }
    }

    boolean isDummy() {
        return false;
    }
}
