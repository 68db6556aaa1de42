/*
 * Draws a horizontal tab strip on a RecyclerView, splitting the screen width minus the side
 * margins evenly among the tabs. Margins and title size come from XML attributes that are read
 * before the layout is inflated. Colours and the selection background have defaults, which the
 * chainable setters replace. setTabs copies the list into the adapter. A tap on a different tab
 * moves selectedPosition, rebinds every item so only the selected one shows a bold title and the
 * underline, and then notifies the listener.
 */
package com.cylavik.liveroom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemTabBarViewBinding;
import com.cylavik.liveroom.databinding.LayoutTabBarViewBinding;

import java.util.ArrayList;
import java.util.List;

public class TabBarView extends LinearLayout {
    private Context context;

    private int selectedColor;
    private int unselectedColor;
    private int selectedBackground;
    /**
     * Pixel margins from the attributes, zero with the one-argument constructor. They are applied
     * to the recycler and subtracted from the screen width when sizing tabs.
     */
    private int marginLeft;
    private int marginRight;
    /**
     * Pixel size from the attributes; 0 keeps the layout's own text size.
     */
    private float textSize;
    /**
     * Owned copy that also serves as the adapter's data; setTabs replaces its contents.
     */
    private final List<SimpleTabData> tabs = new ArrayList<>();
    private LayoutTabBarViewBinding binding;
    private SelectTabBarItemListener listener;
    private SingleTypeAdapter<SimpleTabData> adapter;
    /**
     * Index into tabs with no range check; it survives setTabs calls unchanged.
     */
    private int selectedPosition = 0;
    //判断顶部列表是否显示图标
    boolean hasIcons = false;

    public TabBarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * readAttributes must run before initView, because initView applies the margins it reads.
     */
    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView();
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initView();
    }

    public void setOnSelectListener(SelectTabBarItemListener listener) {
        this.listener = listener;
    }

    public static class SimpleTabData {
        public String title;
        public String iconUrl;

        public SimpleTabData(String title, String iconUrl) {
            this.title = title;
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Copies the caller's list, so later changes to arr do not reach the strip. hasIcons becomes
     * true when any tab has an icon URL and stays true across later calls. Needs the adapter from
     * initView, which every constructor runs.
     */
    public void setTabs(List<SimpleTabData> arr) {
        tabs.clear();
        tabs.addAll(arr);
        adapter.setData(tabs);
        for (int i = 0; i < arr.size(); i++) {
            if (!TextUtils.isEmpty(arr.get(i).iconUrl)) {
                hasIcons = true;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        selectedColor = context.getResources().getColor(R.color.dialog_select_strorke_color);
        unselectedColor = context.getResources().getColor(R.color.common_black_light1);
        // Holds a drawable resource id, not a colour; convert passes it to setBackgroundResource.
        selectedBackground = R.drawable.shape_recommend_title;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_tab_bar_view, this, true);

        // The margins go on the recycler's layout params. If the inflated layout gave none, a
        // match-width, wrap-height set is created.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleRecyclerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.leftMargin = marginLeft;
        layoutParams.rightMargin = marginRight;
        binding.titleRecyclerView.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new SingleTypeAdapter<SimpleTabData>(context, R.layout.item_tab_bar_view) {

            @Override
            protected void convert(ViewHolder viewHolder, SimpleTabData item, int index) {
                // An item with an empty title is left unbound, so a reused holder keeps what it
                // last showed.
                if (viewHolder == null || TextUtils.isEmpty(item.title)) {
                    return;
                }
                ItemTabBarViewBinding viewBinding = (ItemTabBarViewBinding) viewHolder.getBinding();
                ViewGroup.LayoutParams layoutParams = viewBinding.rootLayout.getLayoutParams();
                //不足两个TAB时按两等分屏幕宽度,否则按TAB个数等分
                int divisor = tabs.size() > 1 ? tabs.size() : 2;
                // Example: on a 1080 px screen with 30 px margins on each side and three tabs,
                // each item is (1080 - 60) / 3 = 340 px wide. A single tab gets 1020 / 2 = 510 px.
                layoutParams.width = (ScreenUtil.getScreenWidth() - marginLeft - marginRight) / divisor;
                layoutParams.height = ScreenUtil.dip2px(56.0f);
                viewBinding.rootLayout.setLayoutParams(layoutParams);

                TextPaint textPaint = viewBinding.titleText.getPaint();
                // Both branches set the colour, bold flag and underline state, because reused
                // holders would otherwise keep the previous tab's look.
                if (index == selectedPosition) {
                    viewBinding.titleText.setTextColor(selectedColor);
                    textPaint.setFakeBoldText(true);
                    viewBinding.selectLine.setVisibility(View.VISIBLE);
                    viewBinding.selectLine.setBackgroundResource(selectedBackground);
                } else {
                    textPaint.setFakeBoldText(false);
                    viewBinding.titleText.setTextColor(unselectedColor);
                    viewBinding.selectLine.setVisibility(View.INVISIBLE);
                }

                viewBinding.titleText.setText(item.title);
                if (textSize > 0) {
                    // textSize is in pixels and is converted, because setTextSize(float) takes sp.
                    viewBinding.titleText.setTextSize(ScreenUtil.px2sp(textSize));
                }

                int padding = ScreenUtil.dip2px(25.0f);
                // When any tab has an icon, the first tab gets 25 dp of left padding and the
                // second 25 dp of right padding. Tabs from index 2 on get no padding set here.
                if (hasIcons) {
                    if (index == 0) {
                        viewBinding.rootLayout.setPadding(padding, 0, 0, 0);
                    } else if (index == 1) {
                        viewBinding.rootLayout.setPadding(0, 0, padding, 0);
                    }
                }

                if (!TextUtils.isEmpty(item.iconUrl)) {
                    viewBinding.tabImage.setVisibility(View.VISIBLE);
                    viewBinding.tabImage.setImageURI(item.iconUrl);
                } else {
                    viewBinding.tabImage.setVisibility(View.GONE);
                }
            }

        };

        binding.titleRecyclerView.setLayoutManager(layoutManager);
        binding.titleRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int index) {
                // Tapping the current tab does nothing, so the listener fires only when the
                // selection changes.
                if (selectedPosition == index) {
                    return;
                }
                selectedPosition = index;
                adapter.notifyDataSetChanged();

                if (listener != null) {
                    listener.onTabSelected(index);
                }
            }
        });

    }

    public interface SelectTabBarItemListener {
        public void onTabSelected(int position);
    }

    /**
     * Stores the value only; visible items pick it up on their next rebind, such as after a tap or
     * setSelectPosition.
     */
    public TabBarView setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }


    public TabBarView setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        return this;
    }


    public TabBarView setSelectedBackground(int selectedBackground) {
        this.selectedBackground = selectedBackground;
        return this;
    }

    /**
     * Changes the selection without calling the listener. An index outside the tabs leaves no tab
     * highlighted.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Dimensions are read in pixels; the margins are truncated to int, and the text size keeps
        // its fraction.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TabBarView);
        marginLeft = (int) typedArray.getDimension(R.styleable.TabBarView_tab_margin_left, 0);
        marginRight = (int) typedArray.getDimension(R.styleable.TabBarView_tab_margin_right, 0);
        textSize = typedArray.getDimension(R.styleable.TabBarView_tab_text_size, 0);
        typedArray.recycle();
    }
}
