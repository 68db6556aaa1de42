/*
 * Horizontal strip of quick-filter tags for an online car list, with an all-filters button. A
 * FilterBarObservableModel given to setData supplies the tags and their selected, show and text
 * fields, and refreshTags builds one inflated tag view per entry. Tag and button clicks go to a
 * NavigationTabClickListener, and a clicked tag is scrolled fully onto the screen. When a drag on
 * the row ends, a touch listener restarts a 100 ms CountDownTimer; once refreshTags has run, the
 * timer reports each tag view that is at least partly visible through TrackingHelper.
 * setTagsWithDelay scrolls the first selected tag into view one second later.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.log.RLogUtil;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemAugFilterTagBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineMarketFilterLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineCarListMarketFilterView extends LinearLayout {

    private Context context;
    private OnlineMarketFilterLayoutBinding binding;
    /**
     * Both click paths check it for null; with no listener set, a tag click still scrolls the row.
     */
    @Nullable
    private NavigationTabClickListener listener;

    public interface NavigationTabClickListener {
        void onAllFilter(List<NewMarketingTagModel.MarketChildTag> marketChildTagList);

        void onTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> field, int pos);
    }

    public OnlineCarListMarketFilterView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListMarketFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListMarketFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors: inflates the layout attached to this view, then wires the
     * all-filter click and the drag handling of the horizontal tag row.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_market_filter_layout, this, true);
        binding.allFilter.setOnClickListener(this::onAllFilterClick);

        // The listener returns false, so the scroll view still receives every event; it only
        // decides whether ancestors may intercept and drives the exposure timer.
        binding.layoutHorizontalQfilters.setOnTouchListener(new OnTouchListener() {
            private float moveStartX;
            private float moveStartY;
            private boolean isMoving;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        moveStartX = event.getX();
                        moveStartY = event.getY();
                        // Blocks ancestors from taking the gesture until its direction is known.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isMoving = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Direction is settled on the first move where the axes differ: mostly
                        // horizontal keeps ancestors out for the rest of the gesture, and mostly
                        // vertical lets them intercept so the page can scroll. Equal distances
                        // decide nothing, and the next move tries again.
                        if (!isMoving) {
                            float distanceX = Math.abs(event.getX() - moveStartX);
                            float distanceY = Math.abs(event.getY() - moveStartY);
                            if (distanceX > distanceY) {
                                isMoving = true;
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (distanceY > distanceX) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        scrolling = true;
                        // Each move cancels a pending timer, so no exposure report fires in the
                        // middle of a drag.
                        scrollTimer.cancel();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Gives interception back to ancestors for the next gesture.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        scrolling = false;
                        // Restart the timer so tag exposure is reported once scrolling settles
                        scrollTimer.cancel();
                        scrollTimer.start();
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Tests whether any part of target is on screen. getLocalVisibleRect overwrites the rect
     * filled from the row's hit rect and returns false when the view is fully clipped; any
     * exception also counts as not visible.
     */
    private boolean isViewVisible(View target) {
        try {
            Rect parentRect = new Rect();
            binding.layoutHorizontalQfilters.getHitRect(parentRect);
            if (target.getLocalVisibleRect(parentRect)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Notifies the listener first, then uses the tag's window coordinates to scroll it fully into
     * view with a 20 dp margin. Example: screen width 1080 and a tag spanning 1000 to 1150 gives
     * right >= 1080, so the row scrolls right by 70 px plus dip2px(20); a right edge exactly at
     * 1080 also scrolls.
     */
    private void onTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> field, int pos, ItemAugFilterTagBinding childBinding, View v) {
        if (listener != null) {
            listener.onTagClick(field, pos);
        }
        View root = childBinding.getRoot();
        int[] outLocation = new int[2];
        root.getLocationInWindow(outLocation);
        int left = outLocation[0];
        int right = left + root.getWidth();
        int screenWidth = DisplayUtil.getScreenWidth();
        // Scroll the clicked tag fully into view
        if (right >= screenWidth) {
            int delta = Math.abs(screenWidth - right) + ScreenUtil.dip2px(20);
            binding.layoutHorizontalQfilters.scrollBy(delta, 0);
        } else if (left < 0) {
            int delta = Math.abs(left) + ScreenUtil.dip2px(20);
            binding.layoutHorizontalQfilters.scrollBy(-1 * delta, 0);
        }
    }

    /**
     * Passes the child tag list of the model's all-filter entry, so setData must have run before
     * this click.
     */
    private void onAllFilterClick(View view) {
        if (listener != null) {
            listener.onAllFilter(filterModel.navigationAllFilter.marketChildTagList);
        }
    }

    /**
     * Started by the touch listener when a drag ends, it fires once after 100 ms; ticks are
     * ignored.
     */
    private CountDownTimer scrollTimer = new CountDownTimer(100, 1) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Skips reporting until refreshTags has built the tag views.
            if (!dataReady) {
                return;
            }
            RLogUtil.logTagged("OnlineCarListMarketFilterView", "停止滚动了");
            trackSelectedTags();
        }
    };

    private FilterBarObservableModel filterModel;
    /**
     * Tag root views in display order, rebuilt by refreshTags and read when reporting exposure.
     */
    private List<View> tagViews = new ArrayList<>();
    private boolean dataReady;
    private boolean scrolling;

    /**
     * Rebuilds the tag row from navigationTabList2; a null or empty list leaves the existing views
     * untouched. setData must have supplied the model first.
     */
    public void refreshTags() {
        if (EmptyUtil.isEmpty(filterModel.navigationTabList2)) {
            return;
        }
        List<ObservableField<NewMarketingTagModel.NewMarketingTagValue>> list = filterModel.navigationTabList2;
        binding.layoutFilterLableContainer.removeAllViews();
        tagViews.clear();
        for (int i = 0; i < list.size(); i++) {
            final ObservableField<NewMarketingTagModel.NewMarketingTagValue> field = list.get(i);
            ItemAugFilterTagBinding childBinding = ItemAugFilterTagBinding.inflate(LayoutInflater.from(context));
            childBinding.setTagValue(field);

            ObservableField<Boolean> isShow = new ObservableField<>(false);
            ObservableField<String> content = new ObservableField<>();
            ObservableField<Boolean> isSelected;
            // Tags of type list use index keys such as list_3 into the three model maps and take
            // their show and text fields from them. Other tags look up only their selected state
            // by mValue and keep a hidden show flag and empty text.
            if ("list".equals(field.get().type)) {
                isSelected = filterModel.mAugNavigationSelectMap.get("list_" + i);
                isShow = filterModel.mAugNavigationChildShowMap.get("list_" + i);
                content = filterModel.mAugNavigationChildShowMsgMap.get("list_" + i);
            } else {
                isSelected = filterModel.mAugNavigationSelectMap.get(field.get().mValue);
            }
            childBinding.setIsOnly(isShow);
            childBinding.setTagText(content);
            childBinding.setIsChecked(isSelected);
            // Fixes the icon height at 28 dp and scales the width to keep the icon's aspect ratio,
            // multiplying before the integer division. Example: a 60 by 30 icon with dip2px(28) at
            // 56 gives width 60 * 56 / 30 = 112.
            if (field.get().iconHeight > 0 && field.get().iconWidth > 0) {
                LinearLayout.LayoutParams sdvParam = (LinearLayout.LayoutParams) childBinding.onlySdv.getLayoutParams();
                sdvParam.height = ScreenUtil.dip2px(28);
                sdvParam.width = field.get().iconWidth * ScreenUtil.dip2px(28) / field.get().iconHeight;
                childBinding.onlySdv.setLayoutParams(sdvParam);
            }
            final int pos = i;
            childBinding.setClickListener(v -> onTagClick(field, pos, childBinding, v));
            View root = childBinding.getRoot();
            // trackSelectedTags reads this stored tag value back when reporting.
            root.setTag(field.get());
            tagViews.add(root);
            binding.layoutFilterLableContainer.addView(root);
        }
        // From here on, the scroll timer may report exposure.
        dataReady = true;
    }

    /**
     * Runs scrollToSelectedTag on the UI thread after one second. That method reads child
     * positions and widths, which are only set once the row has been laid out.
     */
    public void setTagsWithDelay(List<NewMarketingTagModel.NewMarketingTagValue> list) {
        ThreadManager.postOnUiDelayed(() -> onTagsLoaded(list), 1000);
    }

    private void onTagsLoaded(List<NewMarketingTagModel.NewMarketingTagValue> list) {
        scrollToSelectedTag(list);
    }

    /**
     * True only with a model whose tab list is non-empty and a row set to GONE; INVISIBLE counts
     * as shown.
     */
    public boolean isFilterBarHidden() {
        return filterModel != null && !EmptyUtil.isEmpty(filterModel.navigationTabList2) && binding.layoutHorizontalQfilters.getVisibility() == View.GONE;
    }

    /**
     * Despite its name, reports one stats event for every tag view that is at least partly
     * visible, selected or not. Each event carries the button name and the options scoped by
     * listScopeKey; views whose tag is not a tag value are skipped.
     */
    public void trackSelectedTags() {
        if (EmptyUtil.isEmpty(tagViews)) {
            return;
        }
        for (View v : tagViews) {
            if (!isViewVisible(v) || !(v.getTag() instanceof NewMarketingTagModel.NewMarketingTagValue)) {
                continue;
            }
            NewMarketingTagModel.NewMarketingTagValue tagValue = (NewMarketingTagModel.NewMarketingTagValue) v.getTag();
            RLogUtil.logTagged("OnlineCarListMarketFilterView", "tagValue =" + tagValue.mName);
            Map<String, String> anlsInfo = new HashMap<>();
            anlsInfo.put("select_info", Options.getInstance(listScopeKey).toMapString());
            anlsInfo.put("button_name", tagValue.mName);
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(
                            PageType.LIST.getName(),
                            "",
                            OnlineNativeBuyFragment.class.getSimpleName()
                    )
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "fast_select", ""))
                    .put("anls_info", anlsInfo.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .getParams()
            );
        }
    }

    /**
     * Scrolls the row toward the first selected entry of list, matching list index i to the
     * container's child at i. Nothing moves if the list is empty, the container has no children or
     * the child is already fully visible; any exception is swallowed.
     */
    private void scrollToSelectedTag(List<NewMarketingTagModel.NewMarketingTagValue> list) {
        try {
            if (EmptyUtil.isEmpty(list)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).mIsSelect) {
                    if (binding.layoutFilterLableContainer.getChildCount() <= 0) {
                        return;
                    }
                    View child = binding.layoutFilterLableContainer.getChildAt(i);
                    int x = (int) child.getX();
                    int screenWidth = DisplayUtil.getScreenWidth();
                    int childWidth = child.getWidth();
                    boolean fullVisible = ViewExposureUtils.isViewFullyVisible(child);
                    if (fullVisible) {
                        return;
                    }
                    boolean isLast = i == list.size() - 1;
                    int scrollX = binding.layoutHorizontalQfilters.getScrollX();
                    // spaceBefore estimates the row width up to and including tag i, treating
                    // every earlier tag as this one's width, plus a 10.5 dp lead and an 8 dp gap
                    // per tag. Example: i = 2, width 100, dip2px(10.5f) = 21 and dip2px(8) = 16
                    // gives 200 + 100 + 21 + 32 = 353.
                    int spaceBefore = i * childWidth + childWidth + ScreenUtil.dip2px(10.5f) + i * ScreenUtil.dip2px(8);
                    // spaceAfter adds room past the tag: a 10.5 dp gap unless the tag is last, 55
                    // dp always, and 20 dp more for the last tag.
                    int spaceAfter = childWidth + ScreenUtil.dip2px(10.5f) * (isLast ? 0 : 1) + ScreenUtil.dip2px(55) + ScreenUtil.dip2px(20) * (isLast ? 1 : 0);
                    // If the row has scrolled less than the estimated start, it scrolls right so
                    // the tag plus spaceAfter ends at the screen edge. Otherwise it scrolls by x
                    // minus the screen and tag widths.
                    if (scrollX < spaceBefore) {
                        binding.layoutHorizontalQfilters.scrollBy(x + spaceAfter - screenWidth, 0);
                    } else {
                        binding.layoutHorizontalQfilters.scrollBy(x - screenWidth - childWidth, 0);
                    }
                    return;
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores the model that refreshTags, the all-filter click and isFilterBarHidden read, and
     * binds it to the layout.
     */
    public void setData(FilterBarObservableModel filterModel) {
        this.filterModel = filterModel;
        binding.setFilterBarObservableModel(filterModel);
    }

    public void setLayoutHorizontalQFiltersShow(int visibility) {
        binding.layoutHorizontalQfilters.setVisibility(visibility);
    }

    private String listScopeKey;

    /**
     * Scope key for the Options instance whose map string goes into every exposure report as
     * select_info.
     */
    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    public void setOnListener(@Nullable NavigationTabClickListener listener) {
        this.listener = listener;
    }
}
