package com.cylavik.mine.viewmodel;

import android.databinding.ObservableField;

public class MyCollectionObservableModel {
    public ObservableField<Integer> count;
}
