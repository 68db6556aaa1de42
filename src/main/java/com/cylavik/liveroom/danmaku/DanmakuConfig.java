/*
 * Sets up and drives one IDanmakuView. setup builds the DanmakuContext with line, overlap, text
 * scale and padding settings, then gives the view a parser, a draw callback and that context.
 * addDanmaku creates each item from the context and schedules it at the view's current time plus
 * an offset. Items that share a time key are staggered in groups of three: countByTime counts
 * items per key, and delayCount pushes later groups back. delayCount is raised and later lowered
 * under the class lock, and the remaining calls act only while the view is non-null.
 */
package com.cylavik.liveroom.danmaku;

import android.graphics.Color;
import android.text.Spanned;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuConfig {
    public static final String TAG = DanmakuConfig.class.getSimpleName();
    /**
     * Assigned only in setup, so setup must run before addDanmaku, which reads it without a null
     * check.
     */
    private DanmakuContext mContext;
    IDanmakuView danmakuView;
    /**
     * Number of full groups of three still pushing new type-true items back; each group adds
     * laneWidth to their offset until a delayed decrementCount removes it.
     */
    public int delayCount = 0;
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void a(final BaseDanmaku danmaku,
                      final boolean fromWorkerThread) {
        }

        @Override
        public void a(final BaseDanmaku danmaku) {
            danmaku.e = null;
        }

    };
    private BaseCacheStuffer.Proxy mSpannedCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void a(final BaseDanmaku danmaku,
                      final boolean fromWorkerThread) {
            if (danmaku.b instanceof Spanned) {
            }
        }

        @Override
        public void a(final BaseDanmaku danmaku) {
        }
    };

    public final int laneWidth = 460;
    /**
     * Holds at most one key, because updateCount clears the map whenever a key with no count
     * arrives, so counting restarts at 0 for each new time key.
     */
    HashMap<Long, Integer> countByTime = new HashMap<Long, Integer>(4);

    public DanmakuConfig(IDanmakuView mDanmakuView) {
        this.danmakuView = mDanmakuView;
    }


    public void hide() {
        if (null != danmakuView) {
            danmakuView.i();
        }
    }

    /**
     * Static, so it needs no instance; the override shown returns a new Danmakus each time it is
     * called.
     */
    public static BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus a() {
                return new Danmakus();
            }
        };
    }


    public void setup() {
        // 设置最大显示行数
        final HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 3); // 最大显示3行
        // 设置是否禁止重叠
        final HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        mContext = DanmakuContext.a();
        int padding = DisplayUtil.dp2px(25.0f);
        // Half the screen density; for example, a density of 3.0 gives 1.5.
        float textScale = DisplayUtil.getDisplayMetrics(Common.getInstance().getAppContext()).density * 0.5f;
        DLog.i(TAG, "scale text size is " + textScale);
        mContext.a(2, new float[]{3.0f}).a(false).c(1.2f)
                .b(textScale)
                .a(new SpannedCacheStuffer(), mSpannedCacheStufferAdapter).a(maxLinesPair).b(overlappingEnablePair).a(padding);
        // With a null view the context is still built, so addDanmaku can create items but returns
        // before adding them.
        if (danmakuView != null) {
            final BaseDanmakuParser parser = createParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void a(DanmakuTimer danmakuTimer) {

                }

                @Override
                public void b() {
                    DLog.d(TAG, "弹幕准备好的时候回掉，这里启动弹幕");
                    danmakuView.e();
                }

                @Override
                public void a() {

                }

                @Override
                public void a(BaseDanmaku baseDanmaku) {
                    DLog.d(TAG, "danmakuShown(): text=" + baseDanmaku.b);
                }
            });
            danmakuView.a(parser, mContext);
            danmakuView.b(false);
            danmakuView.a(true);
        }
    }

    public void pause() {
        if (danmakuView != null && danmakuView.c()) {
            danmakuView.f();
        }
    }

    public void resume() {
        if (danmakuView != null && danmakuView.c() && danmakuView.d()) {
            danmakuView.g();
        }
    }

    /**
     * After this, hide, pause, resume and addDanmaku do nothing because each checks the view for
     * null; a second call also does nothing.
     */
    public void releaseView() {
        if (danmakuView != null) {
            danmakuView.h();
            danmakuView = null;
        }
    }

    public void clearView() {
        if (danmakuView != null) {
            danmakuView.h();
            danmakuView = null;
        }
    }

    /**
     * count is read before updateCount, so it is the number already added for this time key. With
     * type true and delayCount 0, the first three items get offsets 0, 30 and 60. The third makes
     * (2+1)%3 == 0 and raises delayCount to 1, so a fourth item added before the decrement runs
     * gets 0 + 460. With type false the offset is laneWidth alone.
     */
    public void addDanmaku(boolean randomPadding, String txt, boolean type, long time) {
        BaseDanmaku danmaku = mContext.t.a(1);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.b = txt;
        danmaku.m = 5;
        danmaku.n = (byte) (type ? 0 : 1);
        danmaku.x = randomPadding;

        int count = getCount(time);
        synchronized (DanmakuConfig.class) {
            danmaku.d(danmakuView.getCurrentTime() + (type ? ((count % 3) * 30) + (delayCount * laneWidth) : laneWidth));
        }
        danmaku.k = 30;
        danmaku.f = type ? Color.WHITE : Color.GREEN;
        danmaku.i = Color.GRAY;
        danmaku.l = 0;
        updateCount(time);
        boolean second = false;

        synchronized (DanmakuConfig.class) {
            // True on every third item for a key, at counts 2, 5, 8 and so on.
            if ((count + 1) % 3 == 0) {
                delayCount++;
                second = true;
            }
        }


        danmakuView.b(danmaku);

        if (second) {
            // delayCount is read after the increment, so with one pending group the decrement is
            // posted after 460, and with two pending groups after 920.
            ThreadManager.postDelayed(() -> decrementCount(), delayCount * laneWidth);
        }
    }

    private void decrementCount() {
        synchronized (DanmakuConfig.class) {
            delayCount--;
        }
    }


    private int getCount(long second) {
        return null == countByTime.get(second) ? 0 : countByTime.get(second);
    }


    /**
     * getCount is 0 only when the key is absent, so a new key wipes any older key before it is
     * stored with count 1.
     */
    private void updateCount(long second) {

        if (getCount(second) == 0) {
            countByTime.clear();
        }
        int count = getCount(second) + 1;
        countByTime.put(second, count);
    }
}
