/*
 * Keeps a comment RecyclerView pinned to its newest item and manages a "new messages" arrow for
 * when the user has scrolled away. A scroll listener sets stickToBottom from whether the last item
 * is visible; onNewContentArrived either scrolls to the bottom or increments an unread count shown
 * on the arrow. The arrow slides up from or down to the parent's bottom edge, and clicking it
 * scrolls back down and hides it at once. setup can be called again to reset state for a new group
 * and scene without adding a second listener.
 */
package com.cylavik.liveroom.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.LiveVideoFragment;
import com.cylavik.liveroom.R;

public class LiveCommentsManager implements View.OnClickListener {

    public static String logTag = LiveCommentsManager.class.getSimpleName();
    RecyclerView recyclerView;
    View arrowView;

    RecyclerView.OnScrollListener scrollListener;
    /**
     * True while the last item is visible at scroll idle or after the arrow is clicked; it decides
     * whether new content scrolls or counts as unread.
     */
    boolean stickToBottom = true;
    /**
     * Counts items that arrived while not stuck to the bottom; it resets to 0 whenever the list
     * returns to the bottom.
     */
    public int unreadCount = 0;
    private Interpolator interpolator;
    public String sceneId;
    public String groupId;


    /**
     * The views must be set before setup, which attaches the scroll listener and the arrow click
     * handler to them.
     */
    public LiveCommentsManager(RecyclerView recyclerView, View arrowView, String groupId, String sceneId) {
        this.recyclerView = recyclerView;
        this.arrowView = arrowView;
        setup(groupId, sceneId);
    }

    /**
     * Smooth-scrolls to the last index; an empty or adapter-less list is left alone.
     */
    private void scrollToBottom() {
        DLog.debug(logTag, "scroll2Bottom()");
        final int bottomPos = getItemCount();
        if (bottomPos != 0) {
            recyclerView.smoothScrollToPosition(bottomPos - 1);
        }
    }

    /**
     * Example: after the user scrolls up, three arrivals show the arrow and label it with counts
     * 1, 2 and 3; when stuck, each arrival scrolls down, clears the count and hides the arrow.
     */
    public void onNewContentArrived() {
        DLog.debug(logTag, "onNewContentArrived()");
        if (!stickToBottom) {
            setArrowVisibility(true, true);
            unreadCount++;
            if (arrowView instanceof TextView) {
                ((TextView) arrowView).setText(arrowView.getContext().getString(R.string.d_new_message, unreadCount));
            }
        } else {
            scrollToBottom();
            unreadCount = 0;
            setArrowVisibility(false, true);
        }
    }

    /**
     * Resets the sticky state, unread count and arrow for a new group and scene; the scroll
     * listener is created and added only on the first call.
     */
    public void setup(String groupId, String sceneId) {
        stickToBottom = true;
        unreadCount = 0;
        interpolator = new AccelerateDecelerateInterpolator();
        this.sceneId = sceneId;
        this.groupId = groupId;
        if (scrollListener == null) { //to prevent double listener
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Requires a LinearLayoutManager on the list; the visible-position lookups
                    // depend on it.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    final int firstPos = manager.findFirstVisibleItemPosition();
                    final int lastPos = manager.findLastVisibleItemPosition();
                    // -1 means no item is visible, such as an empty list, so the sticky state is
                    // left unchanged.
                    if (firstPos == -1 || lastPos == -1) {
                        return;
                    }
                    // Being at the last item counts as reading everything, so the unread count and
                    // arrow are cleared; any other position only turns sticking off.
                    if (lastPos == getItemCount() - 1) {
                        stickToBottom = true;
                        unreadCount = 0;
                        setArrowVisibility(false, true);
                    } else {
                        stickToBottom = false;
                    }

                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        if (arrowView != null) {
            arrowView.setVisibility(View.GONE);
            arrowView.setOnClickListener(this);
        }
    }

    /**
     * Moves the arrow between shown and hidden; a request that matches the current visibility
     * returns early, so repeated calls do not restart the slide or fire tracking again.
     */
    public void setArrowVisibility(final boolean shown, boolean animated) {
        DLog.debug(logTag, "setArrowVisibility,show:" + shown);
        if (arrowView == null) {
            return;
        }
        DLog.debug(logTag, "button top is " + arrowView.getTop());
        if (shown && arrowView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!shown && arrowView.getVisibility() == View.GONE) {
            return;
        }
        // The immediate path only toggles visibility and skips both the slide and the tracking
        // event.
        if (!animated) {//无动画
            arrowView.setVisibility(shown ? View.VISIBLE : View.GONE);
            return;
        }
        // The arrow is made visible before either slide so the movement can be seen; the hide
        // animation sets it to GONE when it ends.
        arrowView.setVisibility(View.VISIBLE);

        // Sent on every animated change, both when the arrow slides in and when it slides out.
        new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class)
                .setEventId("901545647381")
                .putParam("sceneId", sceneId)
                .putParam("groupId", groupId)
                .commit();

        // Example: with 3 px per dp and a parent bottom of 1000 px, the margin is 18 px and the
        // height 78 px, so parentBottom is 1018 and the shown position is Y = 940.
        final int btnHeight = DisplayUtil.dpToPx(26f);
        final int margin = DisplayUtil.dpToPx(6f);
        final View parent = (View) recyclerView.getParent();
        final int parentBottom = parent.getBottom() + margin;
        // Showing slides the arrow's Y from parentBottom up to parentBottom minus its height over
        // 500 ms.
        if (shown) {
            final int moveTo = parentBottom - btnHeight;
            ObjectAnimator anim = ObjectAnimator.ofFloat(
                    arrowView, "Y", parentBottom, moveTo).setDuration(500);
            anim.setInterpolator(interpolator);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!shown) {
                        arrowView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.start();
        } else {
            // Hiding runs the reverse slide and then sets GONE at the end, so the arrow stays
            // visible while it moves down.
            final int moveTo = parentBottom;
            ObjectAnimator anim = ObjectAnimator.ofFloat(
                    arrowView, "Y", parentBottom - btnHeight, moveTo).setDuration(500);
            anim.setInterpolator(interpolator);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!shown) {
                        arrowView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.start();
        }

    }

    /**
     * Returns 0 when there is no list or adapter, which makes scrollToBottom do nothing.
     */
    private int getItemCount() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            return recyclerView.getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * Only clicks on the arrow are handled; it restores sticking, scrolls down and hides the arrow
     * without animation.
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        //点击了回到底部
        if (arrowView != null && arrowView.getId() == viewId) {
            stickToBottom = true;
            scrollToBottom();
            unreadCount = 0;
            setArrowVisibility(false, false);
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class)
                    .setEventId("901545647381")
                    .putParam("sceneId", sceneId)
                    .putParam("groupId", groupId)
                    .commit();
        }
    }
}
