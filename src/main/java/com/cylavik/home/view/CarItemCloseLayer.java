/*
 * An overlay on a recommended card that lets the user close the card with a reason. A close button
 * opens a feedback panel that lists reasons parsed from a JSON array. Picking a reason sends a
 * close request; its result is shown as a toast and tracked, and on success it is posted as a
 * CardCloseEvent. showCloseLayer must run before any click: the first call inflates the layout and
 * subscribes to the request LiveData, and every call rebuilds the reason list for the given card.
 * While the panel is open, the layer registers itself on the nearest ScrollViewNestedViewPager
 * ancestor, and it clears that registration when the panel closes.
 */
package com.cylavik.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.home.R;
import com.cylavik.home.event.CardCloseEvent;
import com.cylavik.home.model.CloseCellRepository;

import org.json.JSONArray;

public class CarItemCloseLayer extends FrameLayout implements View.OnClickListener {
    /**
     * Every close request from this layer uses this LiveData, and it is observed once, so each
     * result is tracked and posted with the cardItem and reason that are current when it is
     * delivered.
     */
    private final MutableLiveData<Resource<ModelNoData>> closeLiveData = new MutableLiveData<>();
    private boolean initialized = false;
    private HomeDRecommendCardListModel.HomeRecommendCardItem cardItem;
    private JSONArray reasons;
    private String cellType;
    private String reason;
    private int position;

    public CarItemCloseLayer(Context context) {
        super(context);
    }

    public CarItemCloseLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarItemCloseLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCloseLayer(Activity activity, HomeDRecommendCardListModel.HomeRecommendCardItem cardItem, String cellType, String reasons, int position) {
        this.cardItem = cardItem;
        this.cellType = cellType;
        this.position = position;
        // Cleared so that a result tracked for this card never carries a reason chosen for an
        // earlier card.
        this.reason = null;
        if (!initialized) {
            // Without a LifecycleOwner activity no observer is attached, and because initialized
            // is still set below, it is never attached later; requests still go out, but no toast,
            // tracking or event follows.
            if (activity instanceof LifecycleOwner) {
                closeLiveData.observe((LifecycleOwner) activity, new BaseObserver<Resource<ModelNoData>>() {
                    @Override
                    protected void onValue(Resource<ModelNoData> t) {
                        // Code 0 is the only success; a null data payload counts as a failure and
                        // shows a fixed limit message.
                        if (t.data != null) {
                            if (t.data.code == 0) {
                                trackClose("1");
                                ToastUtil.showSuccess(t.data.message);
                                // The event carries the card shown at delivery time, read through
                                // the field, not the card that was current when the request was
                                // sent.
                                EventBusService.getInstance().post(new CardCloseEvent(CarItemCloseLayer.this.cardItem));
                            } else {
                                ToastUtil.showFail(t.data.message);
                                trackClose("0");
                            }
                        } else {
                            ToastUtil.showFail("反馈失败，今日反馈次数已达上限");
                            trackClose("0");
                        }
                    }
                });
            }
            inflate(getContext(), R.layout.item_d_close_layer, this);
            findViewById(R.id.close).setOnClickListener(this);
            findViewById(R.id.feedback_bg).setOnClickListener(this);
        }
        initialized = true;
        ((ViewGroup) findViewById(R.id.feedback)).removeAllViews();
        // A malformed JSON string, or a row that is not a TextView, ends the loop, and the
        // exception is swallowed; only the rows already added stay.
        try {
            this.reasons = new JSONArray(reasons);
            int length = this.reasons.length();
            for (int i = 0; i < length; i++) {
                TextView textView = (TextView) inflate(getContext(), R.layout.card_close_reason_text, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = ScreenUtil.dp2px(30.0F);
                layoutParams.rightMargin = ScreenUtil.dp2px(30.0F);
                // Every row except the last gets an 18 dp bottom gap; with three reasons, rows 0
                // and 1 get it and row 2 does not.
                if (i < (length - 1)) layoutParams.bottomMargin = ScreenUtil.dp2px(18.0F);
                textView.setText(this.reasons.get(i).toString());
                // The lambda captures the cellType and cardItem passed to this call.
                textView.setOnClickListener((view) -> {
                    onReasonClick(textView, cellType, cardItem, view);
                });
                ((ViewGroup) this.findViewById(R.id.feedback)).addView(textView, layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    private void onReasonClick(TextView textView, String cellType, HomeDRecommendCardListModel.HomeRecommendCardItem itemData, View view) {
        hideFeedback();
        // The reason is stored before the request so that trackClose can read it when the result
        // arrives.
        reason = textView.getText().toString();
        // A new repository is used for each request, and the card is identified by optKey.
        new CloseCellRepository().closeCell(closeLiveData, cellType, itemData.optKey);
        updateParentPager(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            // Opening the panel hands this layer to the pager through updateParentPager(false).
            findViewById(R.id.feedback_bg).setVisibility(VISIBLE);
            updateParentPager(false);
            if (cardItem != null) {
                new CommonClickTrack(PageType.INDEX, CarItemCloseLayer.class)
                        .setEventId("901577073510")
                        .putParams("celltype", this.cellType)
                        .putParams("positon", String.valueOf(this.position))
                        .putParams("carid", this.cardItem.clueId)
                        .putParams("ad_key", this.cardItem.ad_key)
                        .putParams("ad_id", this.cardItem.ad_id)
                        .putParams("title", this.cardItem.getTitle())
                        .putParams("ad_label", this.cardItem.ad_label)
                        .asyncCommit();
            }
        } else if (id == R.id.feedback_bg) {
            hideFeedback();
            updateParentPager(true);
        }
    }

    private void updateParentPager(boolean show) {
        ScrollViewNestedViewPager parent = (ScrollViewNestedViewPager) findNestedViewPager(this);
        if (parent != null) {
            // true (panel hidden) clears the pager's reference, and false (panel open) gives it
            // this layer.
            parent.setCloseLayer(show ? null : this);
        }
    }

    /**
     * Walks up the parents recursively and returns null at the top of the hierarchy or at a parent
     * that is not a View.
     */
    private View findNestedViewPager(View view) {
        if (view == null) return null;
        if (view.getParent() == null || !(view.getParent() instanceof View)) return null;
        View v = (View) view.getParent();
        if (v instanceof ScrollViewNestedViewPager) {
            return v;
        }
        return findNestedViewPager(v);
    }

    public void hideFeedback() {
        findViewById(R.id.feedback_bg).setVisibility(GONE);
    }

    public boolean isTouchInside(MotionEvent ev) {
        if (ev == null) return false;
        float x = ev.getRawX();
        float y = ev.getRawY();
        int[] locations = new int[2];
        getLocationOnScreen(locations);
        // Raw screen coordinates match getLocationOnScreen, and the comparisons are strict, so the
        // edges count as outside. For a layer at x 100 with width 200, only 100 < x < 300 is
        // inside.
        return x < (locations[0] + getWidth()) && x > locations[0]
                && y < (locations[1] + getHeight()) && y > locations[1];
    }

    /**
     * close is "1" after a successful request and "0" after a failed one; nothing is tracked while
     * no card is set.
     */
    private void trackClose(String close) {
        if (this.cardItem != null) {
            new CommonClickTrack(PageType.INDEX, CarItemCloseLayer.class)
                    .setEventId("901577073511")
                    .putParams("celltype", this.cellType)
                    .putParams("positon", String.valueOf(this.position))
                    .putParams("carid", this.cardItem.clueId)
                    .putParams("ad_key", this.cardItem.ad_key)
                    .putParams("ad_id", this.cardItem.ad_id)
                    .putParams("title", this.cardItem.getTitle())
                    .putParams("ad_label", this.cardItem.ad_label)
                    .putParams("reason", this.reason)
                    .putParams("close", close)
                    .asyncCommit();
        }
    }
}
