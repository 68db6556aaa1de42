/*
 * Base fragment for user-center menu modules that ties a module view model to the menu entry in
 * its arguments. readArguments fetches the shared MineViewModel, creates the module view model,
 * registers observers, binds the menu data and loads if the subclass asks. createContentView
 * inflates the binding before initViews. performAction repeats the binding with the current
 * arguments and then either reloads or refreshes, and initViews2 refreshes only modules that do
 * not load on start.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.MineViewModel;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 个人中心-菜单模块的Fragment基类
 * <p>
 * 1、根据数据源初始化ViewModel moduleModel 数据
 * 2、观察数据并解析
 *
 * @param <VM>           ViewModel
 * @param <VIEW_BINDING> 视图绑定对象
 */
public abstract class BaseModuleFragment<VM extends BaseMineViewModel, VIEW_BINDING extends ViewDataBinding> extends GBaseUiFragment {

    protected VIEW_BINDING binding;

    protected VM viewModel;

    private MineViewModel mineViewModel;

    public static final String KEY_MENU_DATA = "key_menu_data";

    public boolean isModuleVisible(final BaseModuleModel model) {
        // Without the shared MineViewModel no module counts as visible, so exposure checks fail.
        if (mineViewModel == null) {
            return false;
        }
        return mineViewModel.isInVisibleRange(model);
    }

    /**
     * 该模块是否需要首先加载数据
     */
    public boolean shouldLoadOnStart() {
        return false;
    }

    /**
     * 数据观察
     */
    public void observeData() {

    }

    /**
     * 加载数据
     */
    public void loadData() {

    }

    /**
     * 曝光跟踪
     */
    public void trackExposure() {

    }


    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        mineViewModel = getViewModelProvider().get(MineViewModel.class);
        // The view model must exist before observeData and initData, since both skip their work
        // when it is null.
        viewModel = createViewModel();
        observeData();
        initData();
        if (shouldLoadOnStart()) {
            loadData();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding stays null until this point, which is why subclasses check it before use.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void performAction() {
        super.performAction();
        // Re-reads the current arguments, so new menu data set on the fragment replaces
        // moduleModel and the bound model.
        initData();
        if (shouldLoadOnStart()) {
            loadData();
        } else {
            refreshView();
        }
    }

    public void initData() {
        Bundle args = getArguments();
        BaseModuleModel data = null;
        if (args != null) {
            // Missing arguments or a missing entry fall back to an empty BaseModuleModel, so
            // bindModuleData then receives null JSON.
            data = (BaseModuleModel) args.getSerializable(KEY_MENU_DATA);
        }
        if (data == null) {
            data = new BaseModuleModel();
        }
        if (viewModel != null) {
            // ViewModel.moduleModel 保存了 菜单模块的数据
            viewModel.moduleModel = data;
            bindModuleData(data.data);
        }
    }

    @Override
    public void initViews2(final View view, final Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        if (!shouldLoadOnStart()) {
            refreshView();
        }
    }

    protected abstract VM createViewModel();

    /**
     * 绑定数据源 {@link BaseMineViewModel#moduleModel} 中的data 数据
     */
    protected abstract void bindModuleData(JSONObject data);

    /**
     * 刷新视图，当{@link BaseMineViewModel#data} ViewModel的数据
     * 发生变更的时候，作用于视图上
     */
    protected abstract void refreshView();

    protected abstract void initViews();

    protected abstract int getLayoutId();


    @NotNull
    @Override
    public String getPageKey() {
        Fragment parentFragment = getParentFragment();
        // Only a parent that is an ExpandFragment supplies a page key; any other parent gives an
        // empty string.
        if (parentFragment instanceof ExpandFragment) {
            return ((ExpandFragment) parentFragment).getPageKey();
        }
        return "";
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
