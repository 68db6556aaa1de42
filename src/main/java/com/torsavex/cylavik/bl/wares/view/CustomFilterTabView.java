package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.FilterHeaderTabViewBinding;
import com.torsavex.cylavik.bls.common.Options;

/**
 * Horizontal tab header for the filter area. Shared filter state comes from the Options instance
 * of the list's scopeKey.
 */
public class CustomFilterTabView extends LinearLayout {

    private Context context;

    private FilterHeaderTabViewBinding binding;

    /**
     * 列表页的scopeKey
     */
    private String listScopeKey;


    public CustomFilterTabView(Context context) {
        super(context);
        initView(context);
    }

    public CustomFilterTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomFilterTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_header_tab_view, this, true);
        // Tabs scroll horizontally in normal order, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.tabRecyclerView.setLayoutManager(layoutManager);
    }


    /**
     * 获取公共数据类
     */
    private Options getOptions() {
        // The instance is looked up on each call with the current key, so results depend on
        // setListScopeKey having been called.
        return Options.getInstance(listScopeKey);
    }

    /**
     * 设置列表页的scopeKey
     */
    public void setListScopeKey(String scopeKey) {
        this.listScopeKey = scopeKey;
    }


    public interface OnTabClickListener {
    }
}
