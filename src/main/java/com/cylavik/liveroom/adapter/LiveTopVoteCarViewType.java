/*
 * Binds a related car into a top-vote list row and handles the row's two buttons. Tapping vote
 * raises the car's count in place, places a floating add marker just right of the new count, and
 * plays a show-and-dismiss animation on it. The count text is swapped when the animation starts,
 * and the registered listener hears of the vote only when it ends. Tapping the car button forwards
 * the car straight to the listener. Counts are formatted by formatVoteCount, which switches to a
 * ten-thousand unit from 10000 up.
 */
package com.cylavik.liveroom.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemLiveTopVoteBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LiveTopVoteCarViewType implements ItemViewType {

    /**
     * Optional: both callbacks check it for null. Without it, a vote still updates and animates
     * the row locally, and a car tap does nothing.
     */
    private OnTopVoteItemClickListener listener;

    /**
     * Used only to load the vote animation resource.
     */
    private Context context;

    public LiveTopVoteCarViewType(Context context) {
        this.context = context;
    }

    public void setOnTopVoteItemClickListener(OnTopVoteItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_top_vote;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof LiveRelatedCarListModel.RelativeLiveCar;
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        if (holder == null || data == null || !(data instanceof LiveRelatedCarListModel.RelativeLiveCar)) {
            return;
        }
        final LiveRelatedCarListModel.RelativeLiveCar relativeCar = (LiveRelatedCarListModel.RelativeLiveCar) data;
        holder.setData(relativeCar);
        final ItemLiveTopVoteBinding binding = (ItemLiveTopVoteBinding) holder.getBinding();
        binding.setCar(relativeCar);
        binding.voteCountView.setText(formatVoteCount(relativeCar.mVoteCount));
        binding.voteButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // The model is changed before any UI work, so the voted state and new count are
                // kept on the car even though the listener is told only after the animation.
                relativeCar.mVoteState = 1;
                relativeCar.mVoteCount++;
                final String countText = formatVoteCount(relativeCar.mVoteCount);
                Rect rootRect = new Rect();
                binding.voteCountView.getGlobalVisibleRect(rootRect);
                // The marker's left margin is the count view's on-screen left, plus the measured
                // width of the new count text, plus 2dp. For example, left 100px, text 30px and
                // 2dp taken as 6px give a margin of 136px.
                float numTextWidth = binding.voteCountView.getPaint().measureText(countText);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(binding.voteAddView.getLayoutParams());
                lp.leftMargin = (int) (rootRect.left + numTextWidth) + DisplayUtil.dip2px(2f);
                lp.topMargin = DisplayUtil.dip2px(16f);
                binding.voteAddView.setLayoutParams(lp);
                binding.voteAddView.setVisibility(View.VISIBLE);
                Animation showDismiss = AnimationUtils.loadAnimation(context, R.anim.anim_show_dismiss);
                showDismiss.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The binding and count text are refreshed as the marker appears, so the
                        // number and the marker change together.
                        binding.setCar(relativeCar);
                        binding.voteCountView.setText(countText);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.voteAddView.setVisibility(View.GONE);
                        if (listener != null) {
                            // position is the value captured when convert ran. It is not looked up
                            // again at the end of the animation.
                            listener.onVoteClick(relativeCar, position);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.voteAddView.startAnimation(showDismiss);
            }
        });
        binding.carButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (listener != null) {
                    listener.onItemClick(relativeCar);
                }
            }
        });
        // Flushes the binding so setCar takes effect before the row is drawn.
        binding.executePendingBindings();
    }

    /**
     * Zero or negative gives "0", and below 10000 the plain number. Otherwise the count is given
     * in ten-thousands, cut (not rounded) to two decimals and printed as a double. So 12345 gives
     * 1.2345, then 1.23; 19999 gives 1.99; 10000 prints as 1.0 because the double drops the
     * trailing zero. The unit character is appended last.
     */
    private String formatVoteCount(int num) {
        String voteCount;
        if (num <= 0) {
            voteCount = "0";
        } else if (num < 10000) {
            voteCount = String.valueOf(num);
        } else {
            BigDecimal bigDecimal = BigDecimal.valueOf(num / 10000.0);
            voteCount = bigDecimal.setScale(2, RoundingMode.DOWN).doubleValue() + "万";
        }
        return voteCount;
    }

    /**
     * onItemClick fires on a car-button tap. onVoteClick fires once the vote animation ends, with
     * the position the row was bound at.
     */
    public interface OnTopVoteItemClickListener {
        void onItemClick(LiveRelatedCarListModel.RelativeLiveCar car);

        void onVoteClick(LiveRelatedCarListModel.RelativeLiveCar car, int position);
    }
}
