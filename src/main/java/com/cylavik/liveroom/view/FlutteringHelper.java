/*
 * Drives the like button. Each start() call floats one random icon in FlutteringLayout, counts the
 * like, reports the new total to the listener, and makes sure the periodic reporter is running. A
 * CountDownTimer ticking every five seconds sends the pending count to LiveSdkManager.thumbUp and
 * subtracts that amount on success. When nothing is pending, the timer stops itself, and the next
 * start() restarts it. pendingThumbUps holds likes not yet reported, while thumbUpCount holds the
 * total shown.
 */
package com.cylavik.liveroom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.cylavik.im.imsdk.callback.live.GZLiveApiCallBack;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.liveroom.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class FlutteringHelper {
    private FlutteringLayout layout;
    private Context context;
    private List<Drawable> drawables;
    private Random random;
    private boolean active;
    private Handler handler;
    private String liveId;
    private boolean timerRunning = false;
    /**
     * Incremented by recordThumbUp and decreased in the SDK success callback.
     */
    private AtomicInteger pendingThumbUps = new AtomicInteger(0);
    /**
     * Total shown to the user; it can be seeded once through setThumbUpCount.
     */
    private AtomicInteger thumbUpCount = new AtomicInteger(0);
    private CountDownTimer countDownTimer;
    private ReportListener reportListener;

    public interface ReportListener {
        void onThumbUpCount(int count);
    }

    public FlutteringHelper(Context context, FlutteringLayout layout, String liveId) {
        this.context = context;
        this.layout = layout;
        random = new Random();
        // The initial capacity matches the ten drawables loaded below.
        drawables = new ArrayList<>(10);
        this.liveId = liveId;
        loadDrawables();
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public AtomicInteger getThumbUpCount() {
        return thumbUpCount;
    }

    private void loadDrawables() {
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_1));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_2));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_3));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_4));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_5));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_6));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_7));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_8));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_9));
        drawables.add(loadDrawable(R.drawable.nc_core_ic_fluttering_10));
    }

    private Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public Drawable randomDrawable() {
        int randomIndex = random.nextInt(drawables.size());
        return drawables.get(randomIndex);
    }

    public void addRandomFlutter() {
        if (layout != null) {
            // The random boolean picks the direction of the icon's sine path.
            layout.addFlutter(randomDrawable(), random.nextBoolean());
        }
    }

    /**
     * Drops the handler, drawables and references. After this call, addRandomFlutter does nothing
     * because layout is null.
     */
    public void release() {
        active = false;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (drawables != null) {
            drawables.clear();
            drawables = null;
        }
        context = null;
        layout = null;
        random = null;
        if (countDownTimer != null) {
            countDownTimer = null;
        }
    }

    private void createCountDownTimer() {
        // A duration of Integer.MAX_VALUE ms (about 24.8 days) means in practice the timer ticks
        // until it is cancelled. CountDownTimer also delivers its first onTick as soon as it
        // starts.
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendThumbUps();
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        };
    }

    /**
     * 定时上报点赞数量
     */
    public void sendThumbUps() {
        // With nothing pending, the timer stops instead of ticking idle; start() brings it back.
        if (pendingThumbUps.get() <= 0) {
            stopTimer();
            return;
        }
        // Only the snapshot is subtracted on success, so likes recorded while the request is in
        // flight stay pending. For example, 5 are sent, 2 more arrive, and success leaves 2. A
        // failure subtracts nothing, so the next tick sends the full amount again.
        final int sent = pendingThumbUps.get();
        LiveSdkManager.getInstance().thumbUp(liveId, String.valueOf(sent), new GZLiveApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                pendingThumbUps.addAndGet(-sent);
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    public void stopTimer() {
        // Resetting timerRunning lets start() restart the same timer object.
        if (timerRunning && countDownTimer != null) {
            countDownTimer.cancel();
            timerRunning = false;
        }
    }

    /**
     * Records the like before notifying, so the listener receives the total that already includes
     * this tap.
     */
    public void start() {
        addRandomFlutter();
        recordThumbUp();
        if (reportListener != null) {
            reportListener.onThumbUpCount(thumbUpCount.get());
        }
        // The guard keeps a single timer running however often the user taps.
        if (timerRunning) {
            return;
        }
        if (countDownTimer == null) {
            createCountDownTimer();
        }
        countDownTimer.start();
        timerRunning = true;
    }


    public void setThumbUpCount(int count) {
        // Seeds the total only while it is still zero; once likes have been counted, later calls
        // are ignored.
        if (thumbUpCount == null || thumbUpCount.get() == 0) {
            thumbUpCount = new AtomicInteger(count);
        }
    }

    public void recordThumbUp() {
        pendingThumbUps.getAndIncrement();
        thumbUpCount.getAndIncrement();
    }

}
