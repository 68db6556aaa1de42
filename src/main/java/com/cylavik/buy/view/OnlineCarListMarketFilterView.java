/*
 * Shows a marketing filter row made of one marketing tag view plus a horizontally scrolling
 * container of tag chips built from a FilterBarObservableModel. setData must run before renderTags
 * and setupTagBackground, since both read filterModel. Tag clicks and marketing-view clicks go to
 * a NavigationTabClickListener. The view also scrolls the container so that a clicked chip, or the
 * last selected one, comes fully into view. When the selected chip is not yet measured,
 * pendingScroll records this, and postScrollToSelected retries once after 200 ms.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemAugFilterTagBinding;
import com.cylavik.buy.databinding.OnlineMarketFilterLayoutBinding;

import java.util.List;

public class OnlineCarListMarketFilterView extends LinearLayout {
    private Context context;
    private OnlineMarketFilterLayoutBinding binding;
    private NavigationTabClickListener listener;
    private FilterBarObservableModel filterModel;
    /**
     * This flag makes setupTagBackground run at most once, so only one property callback is ever
     * added to carMarketingSelected.
     */
    private boolean selectedStateBound;
    /**
     * Set when scrollToSelected finds the selected chip with zero width; cleared after a scroll or
     * after a delayed retry.
     */
    private boolean pendingScroll;

    public OnlineCarListMarketFilterView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListMarketFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListMarketFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.online_market_filter_layout, this, true);
        binding.carMarketingView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                if (listener != null) {
                    listener.onMarketFilterClick();
                }
            }
        });
    }

    /**
     * Returns true when the model has tags but the horizontal container is GONE, or has a
     * marketing tag but its container is GONE. It returns false otherwise, including before
     * setData.
     */
    public boolean isAnyFilterVisible() {
        if (filterModel != null && !EmptyUtil.isEmpty(filterModel.marketingTagList) && binding.layoutHorizontalQFilters.getVisibility() == View.GONE) {
            return true;
        }
        if (filterModel != null && filterModel.carMarketingTag != null && binding.layoutCarMarketingFilter.getVisibility() == View.GONE) {
            return true;
        }
        return false;
    }

    public void setOnListener(NavigationTabClickListener listener) {
        this.listener = listener;
    }

    public void setData(FilterBarObservableModel filterModel) {
        this.filterModel = filterModel;
        // Handing the model to the binding lets the layout's expressions react to its observable
        // fields.
        binding.setModel(this.filterModel);
    }

    public void setLayoutHorizontalQFiltersShow(int visibility) {
        binding.layoutHorizontalQFilters.setVisibility(visibility);
    }
    public void setLayoutCarMarketingFilterShow(int visibility) {
        binding.layoutCarMarketingFilter.setVisibility(visibility);
    }
    /**
     * 滚动到选中状态的选项
     */
    public void postScrollToSelected(List<NewMarketingTagModel.NewMarketingTagValue> list) {
        // Does nothing unless an earlier scrollToSelected set pendingScroll; the 200 ms delay
        // gives layout time to measure the chips.
        if (pendingScroll) {
            ThreadManager.postDelayed(() -> {
                runScrollToSelected(list);
            }, 200);
        }
    }

    /**
     * 滚动到选中状态的选项
     */
    private void runScrollToSelected(List<NewMarketingTagModel.NewMarketingTagValue> list) {
        // The flag is cleared after the attempt, so if the chip is still unmeasured, the true set
        // inside scrollToSelected is overwritten and no further retry happens until another
        // scrollToSelected call.
        scrollToSelected(list);
        pendingScroll = false;
    }
    /**
     * 滚动到选中状态的选项
     */
    public void scrollToSelected(List<NewMarketingTagModel.NewMarketingTagValue> list) {
        if (EmptyUtil.isEmpty(list)) {
            return;
        }
        // Walking from the end means the last selected tag wins, and the return below stops after
        // the first selected one found, whether or not it scrolled. The list index i is used as
        // the child index, which relies on the children having been added in list order, as
        // renderTags does.
        for (int i = list.size() - 1; i >= 0; i--) {
            final NewMarketingTagModel.NewMarketingTagValue value = list.get(i);
            if (value.mIsSelect) {
                final int count = binding.tagContainer.getChildCount();
                if (count > 0) {
                    final View view = binding.tagContainer.getChildAt(i);
                    // getX is the chip's offset inside the tag container, not a screen coordinate.
                    final int left = (int) view.getX();
                    int screenWidth = DisplayUtil.getScreenWidth();
                    final int width = view.getWidth();
                    // 布局还没初始化完毕，需要等待
                    if (width == 0) {
                        pendingScroll = true;
                        return;
                    }
                    // 当前View有被遮挡的则需要进行滚动（对于滚动容器来说滚动容器的最右边距离是0）
                    if (left + width > screenWidth) {
                        pendingScroll = false;
                        // 滚动距离为（Left。标签距离其父布局左边距基础上+其宽度，加上宽度之后其实到了标签的右边距，此时标签正好完全露完，这个正好适合最后一个，其他位置加上间距）
                        // 再减去屏幕宽度，就得到了滚动的距离
                        boolean isLast = i == list.size() - 1;
                        int scroll = isLast ? 0 : 1;
                        int itemSpace = DisplayUtil.dip2px(10.5f) * scroll;
                        // 默认从左往右20dp边距，结尾在最后一个item也会算上这个边距
                        int cellSpace = DisplayUtil.dip2px(20.0f) * (isLast ? 1 : 0);
                        // Example, with 10.5dp taken as 21 px and 20dp as 40 px: screen 1080, left
                        // 1000, width 152. A non-last chip scrolls 1000+152+21+0-1080 = 93 px, and
                        // the last chip scrolls 1000+152+0+40-1080 = 112 px.
                        binding.layoutHorizontalQFilters.scrollBy(left + width + itemSpace + cellSpace - screenWidth, 0);

                    }
                }
                return;
            }
        }
    }

    public void setupTagBackground(NewMarketingTagModel.NewMarketingTagValue tagValue) {
        if (tagValue == null) {
            return;
        }
        // Once the selector and callback are installed, later calls return, even if tagValue
        // carries different colors.
        if (selectedStateBound) {
            return;
        }
        final SimpleDraweeView tagView = binding.carMarketingView;
        final GradientDrawable selectedDrawable = createDrawable(tagValue.selectedColor);
        final GradientDrawable unselectedDrawable = createDrawable(tagValue.unSelectedColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable picks the first matching entry, and the empty state set matches
        // everything, so the selected entry must be added before it.
        stateListDrawable.addState(new int[] { android.R.attr.state_selected }, selectedDrawable);
        stateListDrawable.addState(new int[] {}, unselectedDrawable);
        tagView.setBackground(stateListDrawable);
        tagView.setSelected(tagValue.mIsSelect);
        // From here on, the view's selected state follows carMarketingSelected; this dereferences
        // filterModel, so setData must have been called first.
        filterModel.carMarketingSelected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                tagView.setSelected(filterModel.carMarketingSelected.get());
            }
        });
        selectedStateBound = true;
    }

    /**
     * Color.parseColor throws for a null or unparsable string; the catch then returns a drawable
     * with a fixed fallback color instead of failing.
     */
    private GradientDrawable createDrawable(String color) {
        GradientDrawable gradientDrawable;
        try {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(color));
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(4));
        } catch (Exception e) {
            e.printStackTrace();
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFF5F7FA"));
            gradientDrawable.setCornerRadius(4);
        }
        return gradientDrawable;
    }

    public void renderTags() {
        // An empty or null tag list returns early and keeps whatever chips are already in the
        // container.
        if (EmptyUtil.isEmpty(filterModel.marketingTagList)) {
            return;
        }
        final List<ObservableField<NewMarketingTagModel.NewMarketingTagValue>> tags = filterModel.marketingTagList;
        // Every call rebuilds all chips from scratch, so repeated calls do not duplicate them.
        binding.tagContainer.removeAllViews();
        for (int i = 0, tagsSize = tags.size(); i < tagsSize; i++) {
            final ObservableField<NewMarketingTagModel.NewMarketingTagValue> tag = tags.get(i);
            final ItemAugFilterTagBinding tagBinding = ItemAugFilterTagBinding.inflate(LayoutInflater.from(context));
            tagBinding.setTagValue(tag);
            // The chip's selected flag is looked up in tagSelectedMap by the tag's mValue, and not
            // read from the tag itself.
            tagBinding.setSelected(filterModel.tagSelectedMap.get(tag.get().mValue));
            tagBinding.setClickListener(v -> onTagClick(tag, tagBinding, v));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(76), DisplayUtil.dip2px(28));
            // Each chip is 76x28 dp with a 10.5 dp gap, and the last chip has none;
            // scrollToSelected adds the same 10.5 dp for non-last chips.
            lp.rightMargin = i == (tagsSize - 1) ? 0 : DisplayUtil.dip2px(10.5f);
            binding.tagContainer.addView(tagBinding.getRoot(), lp);
        }
    }

    private void onTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> tag,
                            ItemAugFilterTagBinding tagBinding,
                            View view) {
        // The listener is told first, and only then is the chip scrolled into view.
        if (listener != null) {
            listener.onTagSelected(tag);
        }

        final View tagView = tagBinding.getRoot();
        final int[] location = new int[2];
        // Window coordinates are used, so a chip partly scrolled off to the left has a negative
        // left value.
        tagView.getLocationInWindow(location);
        final int left = location[0];
        final int right = left + tagView.getWidth();
        final int width = DisplayUtil.getScreenWidth();
        // Example with screen width 1080 and 20dp as 40 px: right = 1120 scrolls right by 40+40 =
        // 80 px, and left = -30 scrolls left by 30+40 = 70 px. A chip ending exactly at 1080 still
        // scrolls by the 40 px margin.
        if (right >= width) {
            final int distance = Math.abs(width - right) + DisplayUtil.dip2px(20.0f);
            binding.layoutHorizontalQFilters.scrollBy(distance, 0);
        } else if (left < 0) {
            final int distance = Math.abs(left) + DisplayUtil.dip2px(20.0f);
            binding.layoutHorizontalQFilters.scrollBy(distance * -1, 0);
        }
    }

    public interface NavigationTabClickListener {
        void onTagSelected(ObservableField<NewMarketingTagModel.NewMarketingTagValue> tag);
        void onMarketFilterClick();
    }
}
