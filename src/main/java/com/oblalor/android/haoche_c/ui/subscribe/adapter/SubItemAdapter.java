/*
 * Turns a list of filter option descriptors into the rows of an advanced filter list. The
 * constructor finds each supported option by field name, precomputes the value arrays for the
 * range options, and fixes the row order in mVisibleItems; from then on, mVisibleItems alone
 * decides getCount and what each position shows. getView inflates a row, and bindViewHolder fills
 * it by field name: range options go to RangeBarManager with their value array, and the rest go to
 * ConditionManager. setParentView should run before rows are bound, because condition rows pass
 * mParentView, which is null until then.
 */
package com.oblalor.android.haoche_c.ui.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.AdvanceFilterCallbacks;
import com.oblalor.android.haoche_c.ui.ConditionManager;
import com.oblalor.android.haoche_c.ui.RangeBarManager;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FilterUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SubItemAdapter extends BaseAdapter {

    private final Context mContext;

    /**
     * Holds the rows in display order. reorderItems fills it once at construction, and getCount
     * and bindViewHolder read it.
     */
    private final ArrayList<More> mVisibleItems = new ArrayList<>();
    /**
     * Holds the caller's list itself, not a copy. Every findMore call scans it, so the value
     * arrays and the visible rows agree only while the list is not changed.
     */
    private final ArrayList<More> mMoreList;
    private final PriceOptionModel mPriceOption;
    /**
     * Each array is null when its option is absent or, for the three checked ranges, invalid. A
     * row exists only for an option that findMore returned, so the array that row uses was built
     * too.
     */
    private String[] mRoadHaulValues;
    private String[] mLicenseDateValues;
    private String[] mAirDisplacementValues;
    private String[] mPriceRangeValues;
    private View mParentView;
    /**
     * Read once at construction and passed unchanged to ConditionManager.
     */
    private int mScreenWidth;

    public SubItemAdapter(Context context, PriceOptionModel priceOption, ArrayList<More> moreList) {
        mContext = context;
        mMoreList = moreList;
        mPriceOption = priceOption;
        mScreenWidth = DisplayUtil.getScreenWidth();
        initFilterItems();
    }

    private void initFilterItems() {
        More routeHaul = findMore("road_haul");
        if (routeHaul != null) {
            // The slot count is the number of whole steps from zero to the max, plus two. Max 20
            // with step 2 gives 10 steps and an array of 12; max 10 with step 4 is cut down to 2
            // steps and 4 slots.
            double max = divideScaled(routeHaul.mMaxNum, routeHaul.mMinRatio, 0);
            mRoadHaulValues = new String[(int) max + 2];
            FilterUtil.fillRangeValues(routeHaul, mRoadHaulValues);
        }

        More licenseDate = findMore("license_date");
        if (licenseDate != null) {
            double max = divideScaled(licenseDate.mMaxNum, licenseDate.mMinRatio, 0);
            mLicenseDateValues = new String[(int) max + 2];
            FilterUtil.fillRangeValues(licenseDate, mLicenseDateValues);
        }

        More airDisplacement = findMore("air_displacement");
        if (airDisplacement != null) {
            double max = divideScaled(airDisplacement.mMaxNum, airDisplacement.mMinRatio, 0);
            mAirDisplacementValues = new String[(int) max + 2];
            FilterUtil.fillDisplacementValues(airDisplacement, mAirDisplacementValues);
        }

        More priceRange = findMore("priceRange");
        if (priceRange != null) {
            // findMore applies no validity check to the price option, so it is found even with a
            // zero or oversized step. Its quotient comes from FilterUtil.divide rather than
            // divideScaled.
            double max = FilterUtil.divide(priceRange.mMaxNum, priceRange.mMinRatio, 0);
            mPriceRangeValues = new String[(int) max + 2];
            FilterUtil.fillRangeValues(priceRange, mPriceRangeValues);
        }


        // Collects supported options, but only when a price range option exists. A range option
        // must have a step above zero and no larger than its max, the same test findMore applies.
        for (int i = 0; i < mMoreList.size(); i++) {
            final More more = mMoreList.get(i);
            if (priceRange != null) {
                switch (more.mFieldName) {
                    case "license_date":
                    case "road_haul":
                    case "air_displacement":
                        if (more.mMinRatio > 0 && more.mMinRatio <= more.mMaxNum) {
                            mVisibleItems.add(more);
                        }
                        break;
                    case "priceRange":
                    case "auto_type":
                    case "gearbox":
                    case "emission":
                    case "guobie":
                        mVisibleItems.add(more);
                        break;
                    default:
                        break;
                }
            }
        }
        // reorderItems clears the list built above and refills it from mMoreList, so its result is
        // what the adapter shows.
        reorderItems();
    }

    /**
     * Sets a fixed order: auto_type, priceRange, license_date, road_haul, air_displacement,
     * gearbox, emission, guobie. Each field appears at most once, as the first match findMore
     * gives, and field names outside this set never become rows.
     */
    private void reorderItems() {
        ArrayList<More> orderedList = new ArrayList<>();
        More autoType = findMore("auto_type");
        if (autoType != null) {
            orderedList.add(autoType);
        }
        More priceRange = findMore("priceRange");
        if (priceRange != null) {
            orderedList.add(priceRange);
        }
        More licenseDate = findMore("license_date");
        if (licenseDate != null) {
            orderedList.add(licenseDate);
        }
        More roadHaul = findMore("road_haul");
        if (roadHaul != null) {
            orderedList.add(roadHaul);
        }
        More airDisplacement = findMore("air_displacement");
        if (airDisplacement != null) {
            orderedList.add(airDisplacement);
        }
        More gearbox = findMore("gearbox");
        if (gearbox != null) {
            orderedList.add(gearbox);
        }
        More emission = findMore("emission");
        if (emission != null) {
            orderedList.add(emission);
        }
        More guobie = findMore("guobie");
        if (guobie != null) {
            orderedList.add(guobie);
        }
        mVisibleItems.clear();
        mVisibleItems.addAll(orderedList);
    }

    /**
     * Divides through decimal strings, so binary rounding in the doubles does not change the
     * quotient. The result is cut down to scale digits, so 10 / 4 at scale 0 gives 2 whole steps,
     * as the slot counts need. A divisor of zero throws ArithmeticException.
     */
    private double divideScaled(final double a, final double b, final int scale) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // the long binary expansion that new BigDecimal(double) would keep.
        final BigDecimal sa = new BigDecimal(Double.toString(a));
        final BigDecimal sb = new BigDecimal(Double.toString(b));
        final BigDecimal result = sa.divide(sb, scale, RoundingMode.DOWN);
        return result.doubleValue();
    }

    @Override
    public int getCount() {
        return mVisibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the More at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so no view state carries over
        // between positions. The holder is not stored on the view.
        View rView;
        ViewHolder viewHolder = new ViewHolder();
        rView = LayoutInflater.from(mContext).inflate(R.layout.pop_advance_filter_item_layout, null);
        viewHolder.a = (TextView) rView.findViewById(R.id.tv_filter_name);
        viewHolder.e = (RelativeLayout) rView.findViewById(R.id.rl_content);
        viewHolder.b = (TextView) rView.findViewById(R.id.tv_option_value);
        viewHolder.c = (TextView) rView.findViewById(R.id.tv_price_unit);
        viewHolder.d = (LinearLayout) rView.findViewById(R.id.ll_filter_container);
        viewHolder.f = rView.findViewById(R.id.view_interval_line);
        viewHolder.b.setTag(position);
        bindViewHolder(position, viewHolder);

        // Content block margins are given in dp and converted to pixels: 17 left and top, 10
        // right, 8 bottom.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.e.getLayoutParams();
        layoutParams.setMargins(DisplayUtil.dip2px(mContext, 17.0F), DisplayUtil.dip2px(mContext, 17.0F),
                DisplayUtil.dip2px(mContext, 10.0F), DisplayUtil.dip2px(mContext, 8.0F));
        viewHolder.e.setLayoutParams(layoutParams);

        // The divider line gets 17 dp on the left and 10 dp above and below, with no right margin.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewHolder.f.getLayoutParams();
        layoutParams2.setMargins(DisplayUtil.dip2px(mContext, 17.0F), DisplayUtil.dip2px(mContext, 10.0F),
                0, DisplayUtil.dip2px(mContext, 10.0F));
        viewHolder.f.setLayoutParams(layoutParams2);
        return rView;
    }

    /**
     * Dispatches on field name. A field name outside the listed cases leaves the row with its
     * inflated defaults.
     */
    private void bindViewHolder(final int position, final ViewHolder viewHolder) {
        final More more = mVisibleItems.get(position);
        switch (more.mFieldName) {
            // auto_type is the only condition row given a callback. Its result is forwarded to
            // AdvanceFilterCallbacks together with the callback object.
            case "auto_type":
                viewHolder.a.setText(more.mDisplayName);
                ConditionManager.bindConditionViews(mContext, viewHolder.d, more,
                        Options.getInstance().cloneParams(), mParentView, mScreenWidth,
                        new ConditionManager.ConditonCallback() {
                    @Override
                    public void onChanged() {

                    }

                    @Override
                    public void onResult(boolean result) {
                        // this refers to the anonymous callback here, not the adapter.
                        AdvanceFilterCallbacks.onConditionResult(this, result);
                    }
                });
                break;
            // The price row takes its title and unit from mPriceOption. Its placeholder text uses
            // the option's own display name, prefixed with 不限 (no limit).
            case "priceRange":
                viewHolder.b.setText("不限" + more.mDisplayName);
                viewHolder.a.setText(mPriceOption.mDisplayName);
                viewHolder.c.setText("(单位:" + mPriceOption.mUnit + ")");
                // Each range bind gets its own value array, the current
                // Options.getInstance().cloneParams() result, and null for both trailing
                // arguments.
                RangeBarManager.bindRangeBar(viewHolder.d, viewHolder.b, mPriceRangeValues, more,
                        Options.getInstance().cloneParams(), null, null);
                break;
            // The other range rows take their title and unit from the option itself.
            case "license_date":
                viewHolder.b.setText("不限" + more.mDisplayName);
                viewHolder.a.setText(more.mDisplayName);
                viewHolder.c.setText("(单位:" + more.mUnit + ")");
                RangeBarManager.bindRangeBar(viewHolder.d, viewHolder.b, mLicenseDateValues, more,
                        Options.getInstance().cloneParams(), null, null);
                break;
            case "road_haul":
                viewHolder.b.setText("不限" + more.mDisplayName);
                viewHolder.c.setText("(单位:" + more.mUnit + ")");
                viewHolder.a.setText(more.mDisplayName);
                RangeBarManager.bindRangeBar(viewHolder.d, viewHolder.b, mRoadHaulValues, more,
                        Options.getInstance().cloneParams(), null, null);
                break;
            case "air_displacement":
                viewHolder.b.setText("不限" + more.mDisplayName);
                viewHolder.c.setText("(单位:" + more.mUnit + ")");
                viewHolder.a.setText(more.mDisplayName);
                RangeBarManager.bindRangeBar(viewHolder.d, viewHolder.b, mAirDisplacementValues, more,
                        Options.getInstance().cloneParams(), null, null);
                break;
            // These three fields share one binding with no callback.
            case "gearbox":
            case "emission":
            case "guobie":
                viewHolder.a.setText(more.mDisplayName);
                ConditionManager.bindConditionViews(mContext, viewHolder.d, more,
                        Options.getInstance().cloneParams(), mParentView, mScreenWidth, null);
                break;
            default:
                break;
        }
    }

    /**
     * Scans options in list order. A range option with a non-positive step or a step above its
     * max is skipped, so it is never returned.
     */
    private More findMore(String fieldName) {
        for (More more : mMoreList) {
            switch (more.mFieldName) {
                case "road_haul":
                case "license_date":
                case "air_displacement":
                    // an invalid range option is skipped
                    if (more.mMinRatio <= 0 || more.mMinRatio > more.mMaxNum) {
                        continue;
                    }
                    break;
                default:
                    break;
            }
            // The first match in list order wins, so a duplicated field name yields only its first
            // valid entry.
            if (fieldName.equals(more.mFieldName)) {
                return more;
            }
        }
        return null;
    }

    /**
     * Holds one row's views as looked up in getView: a is the filter name, b the option value, c
     * the unit label, d the container handed to both managers, e the content block, and f the
     * divider line.
     */
    private static class ViewHolder {
        TextView a;
        TextView b;
        TextView c;
        LinearLayout d;
        RelativeLayout e;
        View f;
    }

    /**
     * Stores the view that condition rows pass to ConditionManager. Rows bound before this call
     * get null.
     */
    public void setParentView(View containerView) {
        mParentView = containerView;
    }

    public void setListView(ListView container) {

    }
}
