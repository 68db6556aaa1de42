/*
 * Holds data-binding observables for the collection screen's edit state: edit mode, selected
 * count, all-selected and bottom-bar visibility. A change to any of them notifies the views bound
 * to it, and the bottom bar starts visible while edit mode starts off.
 */
package com.oblalor.android.haoche_c.ui.more.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class MyCollectionObservableModel {

    /**
     * 是否在编辑模式
     */
    public ObservableBoolean editMode = new ObservableBoolean(false);

    /**
     * 选中条目个数
     */
    public ObservableField<Integer> selectedCount = new ObservableField<>(0);

    /**
     * 是否全部选中
     */
    public ObservableBoolean allSelected = new ObservableBoolean(false);

    /**
     * 是否显示底部栏
     */
    public ObservableBoolean bottomBarVisible = new ObservableBoolean(true);
}
