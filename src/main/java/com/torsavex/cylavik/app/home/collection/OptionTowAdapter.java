/*
 * Renders one row per PageSurvey: a title plus a nested three-column grid of its options through
 * OptionChildAdapter. A tap on a grid cell rewrites the checked flags of that row's OptionData
 * objects, following checkbox-and-conflict rules or single-choice rules. It then refreshes the
 * grid and reports the outer row position to the registered ChildClickListener, which
 * CollectionFragment uses for tracking.
 */
package com.torsavex.cylavik.app.home.collection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.bls.api.GrowthService;

public class OptionTowAdapter extends SingleTypeAdapter<GrowthService.SurveyDataModel.PageSurvey> {

    public OptionTowAdapter(Context context) {
        super(context, R.layout.item_collect_option_two);
    }

    @Override
    protected void convert(ViewHolder holder, final GrowthService.SurveyDataModel.PageSurvey item, final int position) {
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        RecyclerView rvOption = (RecyclerView) holder.getView(R.id.rv_option);
        // A new layout manager and child adapter are set on every bind, so a recycled row shows
        // only the current survey's options.
        GridLayoutManager manager = new GridLayoutManager(holder.getConvertView().getContext(), 3);
        rvOption.setLayoutManager(manager);

        // 添加内间距
        if (rvOption.getItemDecorationCount() == 0) {
            // The count check adds the spacing once per recycled RecyclerView; without it each
            // rebind would stack another decoration. Edge and padding are 0, leaving 6 dp between
            // cells and between rows.
            rvOption.addItemDecoration(new SurveyCollectDecoration(0, 0, ScreenUtil.dip2px(6f), ScreenUtil.dip2px(6f)));
        }

        OptionChildAdapter adapter = new OptionChildAdapter(holder.getConvertView().getContext());
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, ViewHolder holder, int pos) {
                // pos indexes the child grid; the flags are set on the row's own OptionData
                // objects.
                GrowthService.SurveyDataModel.OptionData bean = item.getOptions().get(pos);
                if ("checkbox".equals(item.getType())) {
                    /**
                     * 多选类型处理冲突
                     */
                    bean.setChecked(!bean.isChecked()); //选中设置反向
                    // Worked case: with A and B (conflict 0) checked, tapping C (conflict 1)
                    // checks C and clears A and B; tapping A afterwards checks A and clears C. A
                    // conflict option clears the others even when the tap unchecks it.
                    if (bean.getConflict() == 1) {
                        /**
                         * 冲突为真，取消其他
                         */
                        for (GrowthService.SurveyDataModel.OptionData option : item.getOptions()) {
                            if (option != bean) {
                                option.setChecked(false);
                            }
                        }
                    } else {
                        /**
                         * 冲突为假，先找出冲突为真，选中过,取消掉
                         */
                        for (GrowthService.SurveyDataModel.OptionData option : item.getOptions()) {
                            if (option.getConflict() == 1) {
                                option.setChecked(false);
                            }
                        }
                    }
                } else {//单选,同一页，取消其他
                    // Toggling lets a single-choice row end with nothing checked.
                    bean.setChecked(!bean.isChecked());
                    for (GrowthService.SurveyDataModel.OptionData data : item.getOptions()) {
                        if (bean != data) {
                            data.setChecked(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                //item点击回调
                if (childClickListener != null) {
                    // Reports the outer row position, not the tapped cell's pos. The listener
                    // field is read at click time, so it may be set after binding.
                    childClickListener.onChildClick(v, position);
                }
            }
        });
        rvOption.setAdapter(adapter);

        adapter.setData(item.getOptions());
    }

    ChildClickListener childClickListener;

    public interface ChildClickListener {
        //item点击回调
        void onChildClick(View view, int positon);
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }
}
