/*
 * Data-binding state for the collection page: the item count and the selected count, plus flags
 * for edit mode, an empty list, content versus recommendations, and the visibility of the edit
 * button, the delete bar and the select-all state.
 */
package com.cylavik.mine.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class MyCollectionObservableModel {
    public ObservableField<Integer> count;

    /**
     * 选中条目个数
     */
    public ObservableField<Integer> selectedCount = new ObservableField<>(0);

    /**
     * 是否在编辑模式 / 列表是否为空 / 是否显示收藏内容（无收藏时显示推荐）
     */
    public ObservableBoolean isEditing = new ObservableBoolean(false);
    public ObservableBoolean isEmpty = new ObservableBoolean(false);
    public ObservableBoolean showContent = new ObservableBoolean(true);

    /**
     * 是否显示编辑按钮、删除栏，是否全部选中
     */
    public ObservableBoolean showEdit = new ObservableBoolean(false);
    public ObservableBoolean showDelete = new ObservableBoolean(false);
    public ObservableBoolean selectAll = new ObservableBoolean(false);
}
