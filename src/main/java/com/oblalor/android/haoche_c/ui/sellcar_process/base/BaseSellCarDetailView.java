/*
 * Base for detail panels that take a host and a model and then build and fill their own view;
 * rootView stays null until bindData gets both.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.base;

import android.view.View;

public abstract class BaseSellCarDetailView<C, M> {
    protected View rootView;

	protected C activity;

	protected M model;

	protected BasePresenter presenter;

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

	public View getRootView() {
		return rootView;
	}

	/**
	 * Stores both arguments even when one is null, but runs createView and then bindViews only
	 * when both are present, so subclasses can rely on that order.
	 */
	public void bindData(C c, M m) {
        this.activity = c;
    	this.model = m;
		if (activity != null && model != null) {
            createView();
            bindViews();
		}
	}

	/**
	 * 创建View
	 */
	public abstract void createView();

	/**
	 * 绑定数据
	 */
	public abstract void bindViews();

    public boolean canRefresh() {
        return false;
    }
}
