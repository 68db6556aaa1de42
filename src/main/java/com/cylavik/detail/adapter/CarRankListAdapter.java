/*
 * Fills a list of ranked cars, one row per car, each with a rank badge, the bound item and an
 * optional collapsible line chart of rate values by year. getView reuses row bindings stored in
 * the view tag and picks the badge from the position. It wires the chart only when the item has
 * rate, year and value lists. Tapping a row's header runs toggleRateShow, which flips the item's
 * showRate flag, collapses every other row when opening one, then redraws the whole list. That
 * makes getView the one place that turns showRate into the arrow icon. Tapping the row body
 * reports its position to the car-list listener.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarRankListModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.databinding.LayoutCarRankListItemBinding;
import com.cylavik.framework.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarRankListAdapter extends BaseAdapter {
    /**
     * Starts empty and non-null; setRankList swaps in the caller's list, and appendRankList and
     * toggleRateShow then work on that same list.
     */
    private List<CarRankListModel.ListBean> rankList = new ArrayList<>();
    private Context context;
    /**
     * Both listeners are optional; every call site checks them for null.
     */
    private OpenRateClickListener rateClickListener;
    private OpenCarListClickListener carListClickListener;

    public interface OpenRateClickListener {
        void openRateClick();
    }

    public interface OpenCarListClickListener {
        void openCarListClick(int pos);
    }

    public CarRankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the held list itself, so changes made by the caller appear on the next redraw.
     */
    public List<CarRankListModel.ListBean> getRankList() {
        return rankList;
    }

    @Override
    public int getCount() {
        return rankList == null ? 0 : rankList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LayoutCarRankListItemBinding binding = null;
        // A new row inflates its binding and keeps it in the view's tag; a recycled row reads it
        // back, so the cast only holds for views this adapter created.
        if (convertView == null) {
            binding = LayoutCarRankListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (LayoutCarRankListItemBinding) view.getTag();
        }
        final CarRankListModel.ListBean item = rankList.get(position);
        // The first three positions get medal drawables and hide the number; from position 3 on,
        // the text shows the one-based rank, so position 3 shows "4" over the plain background.
        if (position == 0) {
            binding.imageView.setBackgroundResource(R.drawable.icon_rank_first);
            binding.priceText.setVisibility(View.GONE);
        } else if (position == 1) {
            binding.imageView.setBackgroundResource(R.drawable.icon_rank_sec);
            binding.priceText.setVisibility(View.GONE);
        } else if (position == 2) {
            binding.imageView.setBackgroundResource(R.drawable.icon_rank_third);
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(String.valueOf(position + 1));
            binding.imageView.setBackgroundResource(R.drawable.icon_rand_bg);
        }
        binding.setItem(item);

        final List<String> xList = item.getYearValue();
        final List<Float> yList = item.getRateValue();
        // The chart and header toggle are wired only when rate, years and values are all
        // non-empty; otherwise the header listener, arrow and chart are cleared.
        if (item != null && !Utils.isListEmpty(item.rate)
                && !Utils.isListEmpty(xList) && !Utils.isListEmpty(yList)) {
            if (context != null && context.getResources() != null) {
                // The arrow points up while the chart is open (showRate true) and down while
                // closed; setBounds is required because setCompoundDrawables draws with the
                // drawable's existing bounds.
                Drawable drawable = context.getResources().getDrawable(item.showRate ? R.drawable.rank_drop_up : R.drawable.rank_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.subtitleText.setCompoundDrawables(null, null, drawable, null);
            }

            binding.lineChart.setXValues(xList);
            binding.lineChart.setYValues(yList);
            // Copied to a final local so the click handler can reset this row's chart.
            final LayoutCarRankListItemBinding currentBinding = binding;
            binding.headerLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    toggleRateShow(currentBinding, position, item);
                }
            });
        } else {
            binding.headerLayout.setOnClickListener(null);
            binding.subtitleText.setCompoundDrawables(null, null, null, null);
            binding.lineChart.reset();
        }

        // Bound on every pass, including rows without chart data, and reports the position
        // captured at bind time.
        binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (carListClickListener != null) {
                    carListClickListener.openCarListClick(position);
                }
            }
        });
        return view;
    }

    /**
     * Neither setRankList nor appendRankList calls notifyDataSetChanged; the caller must do so
     * after changing data.
     */
    public void setRankList(List<CarRankListModel.ListBean> rankList) {
        this.rankList = rankList;
    }

    /**
     * Returns early on a null item or an empty list. Opening a closed row notifies
     * rateClickListener before any flag changes, then clears showRate on every other row. Closing
     * an open row only flips its own flag. notifyDataSetChanged then rebinds all rows so arrows
     * and charts follow the new flags.
     */
    private void toggleRateShow(LayoutCarRankListItemBinding binding, int pos, CarRankListModel.ListBean item) {
        if (item == null || Utils.isListEmpty(rankList)) {
            return;
        }

        //如果当前点击这个非展开状态，就关闭所有展开
        if (!item.showRate) {
            if (rateClickListener != null) {
                rateClickListener.openRateClick();
            }
            for (int i = 0; i < rankList.size(); i++) {
                if (pos != i) {
                    rankList.get(i).showRate = false;
                }
            }
            // Clears this row's chart before the redraw sets its values again.
            binding.lineChart.reset();
        }
        item.showRate = !item.showRate;

        notifyDataSetChanged();
    }

    /**
     * Adds into whatever list is currently held, including one passed to setRankList, so that list
     * must accept additions.
     */
    public void appendRankList(List<CarRankListModel.ListBean> rankList) {
        this.rankList.addAll(rankList);
    }

    public void setOpenRateClickListener(OpenRateClickListener listener) {
        rateClickListener = listener;
    }

    public void setOpenCarListClickListener(OpenCarListClickListener listener) {
        carListClickListener = listener;
    }
}
