/*
 * Shows a list card that invites the user to subscribe to a car search, built from an inflated
 * data-binding layout. bindSubscribeCard stores the card, sizes the description and filter texts
 * so they share one row, pushes the model into the binding, picks the top or bottom view and
 * records an exposure event. The action button's handler reads the stored card, records a click
 * event and then notifies the listener from setClickListener.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListSubscribeCardBinding;
import com.cylavik.buy.list.listener.SubscribeCardClickListener;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

/**
 * Desc : 列表-选车订阅卡片
 */
public class SubscribeCardView extends LinearLayout {
    private Context context;
    /**
     * Inflated once in initView and attached to this view; every later method reaches the child
     * views and layout variables through it.
     */
    private ListSubscribeCardBinding binding;
    private SubscribeCardClickListener clickListener;
    /**
     * Last card given to bindSubscribeCard, possibly null; the click handler reads it at click
     * time, so a click reports the most recent bind.
     */
    private ListCarCardModel.SubscribeCard subscribeCard;

    public SubscribeCardView(Context context) {
        super(context);
        initView(context);
    }

    public SubscribeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscribeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_subscribe_card, this, true);
        binding.actionButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View view) {
                // No card bound yet, or the last bind passed null: the click is dropped without
                // tracking or notifying the listener.
                if (subscribeCard == null) {
                    return;
                }
                new CommonClickTrack(PageType.LIST, SubscribeCardView.class)
                        .setMti(MtiTrackCarExchangeConfig.getMti("list", "add_car", "card", ""))
                        .putParams("add_reason", subscribeCard.addReason + "")
                        .asyncCommit();
                if (clickListener != null) {
                    clickListener.subscribeCardClick();
                }
            }
        });
    }

    public void setClickListener(SubscribeCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindSubscribeCard(ListCarCardModel.SubscribeCard subscribeCard, int dataStatus) {
        // Stored before the null check so that binding a null card also disables later clicks.
        this.subscribeCard = subscribeCard;
        if (binding == null || subscribeCard == null) {
            return;
        }
        // Width fitting runs only when there is a description; otherwise both text views keep the
        // layout params an earlier bind left them.
        if (!TextUtils.isEmpty(subscribeCard.desTitle)) {
            int cardPadding = 50;
            Rect descBound = new Rect();
            TextView desTv = binding.descText;
            Paint desPaint = desTv.getPaint();
            desPaint.getTextBounds(subscribeCard.desTitle, 0, subscribeCard.desTitle.length(), descBound);

            int descTvWidth = descBound.width();
            // Description text width plus a fixed 50 px allowance, so 200 px of text gives a 250
            // px slot.
            int containerWidth = descTvWidth + cardPadding;

            Rect filterBound = new Rect();
            TextView tagTv = binding.filterText;
            Paint tagPaint = tagTv.getPaint();
            tagPaint.getTextBounds(subscribeCard.filterTitle, 0, subscribeCard.filterTitle.length(), filterBound);
            int filterTvWidth = filterBound.width();
            int filterWidth = filterTvWidth + 15;

            // Before the first layout pass the container measures 0, so its width is estimated as
            // screen width minus 142 dp.
            int filterContainerWidth = binding.filterLayout.getMeasuredWidth();
            if (filterContainerWidth == 0) {
                filterContainerWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(142.0F);
            }

            LinearLayout.LayoutParams descLp = (LinearLayout.LayoutParams) desTv.getLayoutParams();
            //筛选条区域宽度不够时，描述文案按自身宽度展示，筛选文案压缩到剩余宽度
            if (filterContainerWidth < (containerWidth + filterWidth)) {
                // Example: a 500 px container, a 250 px description slot and a 300 px filter text
                // (315 px with its 15 px margin) need 565 px, so the description is fixed at 250
                // px and the filter text is squeezed into the remaining 250 px.
                descLp.width = containerWidth;
                descLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.descText.setLayoutParams(descLp);

                LinearLayout.LayoutParams tagLp = (LinearLayout.LayoutParams) tagTv.getLayoutParams();
                tagLp.width = filterContainerWidth - containerWidth;
                tagLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.filterText.setLayoutParams(tagLp);
            } else {
                // Both fit, so both return to wrap content, undoing fixed widths left by a
                // previous, longer card.
                descLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                descLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.descText.setLayoutParams(descLp);

                LinearLayout.LayoutParams tagLp =
                        (LinearLayout.LayoutParams) tagTv.getLayoutParams();
                tagLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tagLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.filterText.setLayoutParams(tagLp);
            }
        }
        binding.setSubscribeCard(subscribeCard);
        // Every bind resets the selected flag to true; setLoading may change it afterwards.
        binding.setSelected(true);
        // Status 2 shows the top view and hides the bottom one; every other status does the
        // reverse.
        if (dataStatus == 2) {
            binding.topView.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.GONE);
        } else {
            binding.topView.setVisibility(View.GONE);
            binding.bottomView.setVisibility(View.VISIBLE);
        }
        // Exposure is recorded on every bind with a non-null card, including a rebind of the same
        // card.
        new CommonBeseenTrack(PageType.LIST, SubscribeCardView.class)
                .setMti(MtiTrackCarExchangeConfig.getMti("list", "add_car", "", ""))
                .putParams("add_reason", subscribeCard.addReason + "")
                .asyncCommit();
    }

    public void setLoading(int status) {
        // Selected is true only for status 0.
        binding.setSelected(status == 0);
    }
}
