/*
 * Shows a dimmed, centered panel with a title and a list of strings, and reports which row was
 * tapped. setData supplies the rows, the row listener and the dismiss callback. The nested adapter
 * copies the rows and binds each one with its index through the row binding. Taps on the dim
 * background fire OnOpeCallback, and taps inside the content area are consumed by an empty
 * listener. setTitle writes directly to the layout's data-binding variable.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalItemSampleSelectBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewSampleSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用选择视图
 */
public class SimpleSelectView extends LinearLayout {

    private ToolkitTerminalViewSampleSelectBinding binding;
    private SimpleAdapter adapter;
    /**
     * Set by setData; while it is null, background taps do nothing.
     */
    private OnOpeCallback opeCallback;

    public SimpleSelectView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 加载布局
        binding = ToolkitTerminalViewSampleSelectBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // 设置背景透明度
        setBackgroundColor(Color.parseColor("#99000000"));

        // 设置内边距
        int padding = ScreenUtil.dp2px(20.0F);
        setPadding(padding, 0, padding, 0);

        // 设置内容居中
        setGravity(Gravity.CENTER);

        // 初始化列表
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SimpleAdapter();
        binding.rvList.setAdapter(adapter);

        // 设置背景点击事件
        setOnClickListener(this::onBackgroundClick);
        // Giving the content area its own empty listener makes it clickable, so taps inside the
        // panel never reach onBackgroundClick.
        binding.clContent.setOnClickListener(SimpleSelectView::onContentClick);
    }

    private void onBackgroundClick(View view) {
        if (opeCallback != null) {
            opeCallback.onAction();
        }
    }

    private static void onContentClick(View view) {
        // 阻止事件传递到背景区域
    }

    /**
     * 设置数据
     */
    public void setData(List<String> list, OnItemClickListener listener, OnOpeCallback callback) {
        this.opeCallback = callback;
        // A null list leaves the panel empty. A null listener makes row taps do nothing, because
        // the adapter checks it before calling.
        adapter.setItems(list);
        adapter.setItemClickListener(listener);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // The title is shown through the layout's data binding, not by setting a text view
        // directly.
        binding.setTitle(title);
    }

    /**
     * 选择点击监听器
     */
    public interface OnItemClickListener {
        /**
         * position is the row's index in the list passed to setData.
         */
        void onItemClick(String txt, int position);
    }

    /**
     * 背景点击收起视图
     */
    public interface OnOpeCallback {
        void onAction();
    }

    /**
     * 适配器
     */
    private static class SimpleAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * The adapter's own copy of the rows. setItems clears and refills it, then refreshes the
         * whole list.
         */
        private final List<String> items = new ArrayList<>();
        private OnItemClickListener itemClickListener;

        public void setItems(List<String> list) {
            items.clear();
            // A null list just leaves the rows empty.
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ToolkitTerminalItemSampleSelectBinding binding = ToolkitTerminalItemSampleSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String txt = items.get(position);
            holder.bind(txt, position);

            // A new listener is attached on every bind and captures that bind's text and position,
            // so a recycled row always reports its current content.
            holder.itemView.setOnClickListener(view -> onItemSelected(txt, position, view));
        }

        private void onItemSelected(String txt, int position, View view) {
            // Taps are dropped while no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(txt, position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * 视图持有者
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Held so bind can update the row layout's variables without looking up views.
         */
        private final ToolkitTerminalItemSampleSelectBinding binding;

        public ViewHolder(ToolkitTerminalItemSampleSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String txt, int position) {
            // Both the text and its index go to the row layout's binding variables, so the layout
            // can show the position as well.
            binding.setContentMsg(txt);
            binding.setPosition(position);
        }
    }
}
