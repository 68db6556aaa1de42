/*
 * Keeps a comment RecyclerView following its last item while the user is at the bottom, and
 * otherwise shows a new-message button with a running count. A scroll listener added in init sets
 * stickToBottom from whether the last visible item is the adapter's last item. onNewContentArrived
 * reads that flag and either scrolls down or raises the count and slides the button in. Clicking
 * the button, or scrolling back to the end, clears the count and hides the button.
 */
package com.torsavex.cylavik.bl.content.rtc.im;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

/**
 * Live评论区控制类
 */
public class LiveCommentsManager implements View.OnClickListener {

    public static String TAG = "LiveCommentsManager";

    /**
     * True while the list shows its last item. New content then auto-scrolls instead of raising
     * the button.
     */
    boolean stickToBottom = true;

    /**
     * Counts messages that arrived while the user was scrolled away. It is shown in the button
     * text and cleared whenever the list returns to the bottom.
     */
    public int mNewMessageCount = 0;

    private Interpolator interpolator;

    View newMessageButton;

    RecyclerView.OnScrollListener scrollListener;

    RecyclerView recyclerView;

    public LiveCommentsManager(RecyclerView recyclerView, View newMessageButton) {
        this.recyclerView = recyclerView;
        this.newMessageButton = newMessageButton;
        init();
    }

    /**
     * Returns 0 when there is no RecyclerView or no adapter, so callers can treat both cases as an
     * empty list.
     */
    private int getItemCount() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }

        return recyclerView.getAdapter().getItemCount();
    }

    private void scrollToLastItem() {
        if (recyclerView == null ) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            int currentLastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            int targetLastItemPosition = getItemCount() - 1;

            // Stops if the last item is already fully shown, or if the list has one item or none
            // (a target of 0 or -1).
            if (currentLastVisibleItem == targetLastItemPosition || targetLastItemPosition <= 0) {
                return;
            }

            recyclerView.smoothScrollToPosition(targetLastItemPosition);
        }
    }

    private void scrollToBottom() {
        DLog.e(TAG, "scroll2Bottom()");
        // An empty or adapter-less list has no position to scroll to; getItemCount returns 0 in
        // both cases.
        if (getItemCount() == 0) {
            return;
        }

        // The delayed pass checks again after 100 ms and scrolls once more only if the last item
        // is not yet completely visible.
        recyclerView.smoothScrollToPosition(getItemCount() - 1);
        ThreadManager.postOnUiDelayed(() -> LiveCommentsManager.this.scrollToLastItem(), 100);
    }

    /**
     * Resets the flags only; the button's visibility and text stay as they are.
     */
    public void resetState() {
        stickToBottom = true;
        mNewMessageCount = 0;
    }

    public void init() {
        stickToBottom = true;
        mNewMessageCount = 0;
        // 插值器：先加速再减速
        interpolator = new AccelerateDecelerateInterpolator();

        // The null check keeps a repeated init call from adding a second scroll listener, while
        // the flags are still reset each time.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    int lastItem = layoutManager.findLastVisibleItemPosition();

                    // NO_POSITION means nothing is laid out, so the flag is left as it was.
                    if (firstItem != RecyclerView.NO_POSITION && lastItem != RecyclerView.NO_POSITION) {
                        // Reaching the last position (19 for 20 items) turns auto-scroll back on,
                        // clears the count and slides the button away. Any other position turns
                        // auto-scroll off.
                        if (lastItem == itemCountOf(LiveCommentsManager.this) - 1) {
                            LiveCommentsManager.this.stickToBottom = true;
                            LiveCommentsManager.this.mNewMessageCount = 0;
                            LiveCommentsManager.this.setArrowVisibility(false, true);
                        } else {
                            LiveCommentsManager.this.stickToBottom = false;
                        }
                    }

                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }

        if (newMessageButton != null) {
            newMessageButton.setVisibility(View.GONE);
            newMessageButton.setOnClickListener(this);
        }
    }

    static int itemCountOf(LiveCommentsManager model) {
        return model.getItemCount();
    }


    public void onNewContentArrived() {

        DLog.e(TAG, "onNewContentArrived()");
        // Away from the bottom, the button is shown and its text is refreshed with the incremented
        // count, but only if the button is a TextView.
        if (!stickToBottom) {
            setArrowVisibility(true, true);
            mNewMessageCount++;
            if (newMessageButton instanceof TextView) {
                TextView textView = (TextView) newMessageButton;
                textView.setText(
                        newMessageButton.getContext().getString(R.string.rtc_room_new_message, mNewMessageCount));
            }
        } else {
            scrollToBottom();
            mNewMessageCount = 0;
            setArrowVisibility(false, true);
        }
    }

    /**
     * Returns early when there is no button or it already has the requested visibility. Without
     * animation2 it only flips visibility; with it, the button's Y is animated over 500 ms between
     * the list bottom and one height above it.
     */
    public void setArrowVisibility(boolean show, boolean animation2) {
        DLog.e(TAG, "setArrowVisibility,show:" + show);
        if (newMessageButton == null) {
            return;
        }
        DLog.e(TAG, "button top is " + newMessageButton.getTop());

        if (show && newMessageButton.getVisibility() == View.VISIBLE
                || (!show && newMessageButton.getVisibility() == View.GONE)) {
            return;
        }

        if (!animation2) {
            newMessageButton.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }

        newMessageButton.setVisibility(View.VISIBLE);

        int bottomT = recyclerView.getBottom();
        int height = ScreenUtil.a(26);
        // With bottom 1000 and a height of 52, showing animates Y from 1000 to 948. Hiding
        // animates from 948 to 1000, and only then sets the button to GONE.
        if (!show) {
            bottomT -= (height);
        }
        int targetY = show ? (bottomT - height) : (bottomT + height);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(newMessageButton, "Y",
                bottomT, targetY).setDuration(500);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    newMessageButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only clicks on the new-message button act: the list jumps to the bottom and the button
        // hides at once, without animation.
        if (newMessageButton != null && newMessageButton.getId() == id) {
            stickToBottom = true;
            scrollToBottom();
            mNewMessageCount = 0;
            setArrowVisibility(false, false);
        }
    }
}
