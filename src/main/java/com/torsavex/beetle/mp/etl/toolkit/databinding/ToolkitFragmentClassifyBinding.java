/*
 * Abstract binding for the classify fragment layout, exposing a pull-to-refresh layout with its
 * classic header, a recycler view and a loading view, and inflating that layout into an optional
 * parent.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.widget.GzLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class ToolkitFragmentClassifyBinding extends ViewDataBinding {
    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final GzLoadingView loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments come in alphabetical field order; the Impl constructor picks slots 2, 4, 3 and 1
     * to match.
     */
    protected ToolkitFragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClassicsHeader header, GzLoadingView loadingLayout, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ToolkitFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; with attachToRoot true the inflated view is also added to
        // root, as in LayoutInflater.inflate.
        return ToolkitFragmentClassifyBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolkitFragmentClassifyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if R.layout.toolkit_fragment_classify is bound to a different class;
        // inflateWithComponent is deprecated, so callers go through inflate.
        return (ToolkitFragmentClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_fragment_classify, root, attachToRoot, component);
    }
}
