/*
 * Base for list row holders. bind stores the fragment, its activity as context and the adapter
 * model, copies the model's totalCount into position, then calls bindItem, which subclasses
 * override to fill their binding. params is read from the Options singleton once, at construction.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.content.Context;

import com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment;
import com.oblalor.android.haoche_c.ui.buylist.model.CarAdapterListModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;

import java.util.HashMap;

public class BaseViewHolder<T> {
    public Context context;
    public NativeBuyFragment fragment;
    public CarAdapterListModel adapterListModel;
    public HashMap<String, NValue> params;
    /**
     * Stays -2 until bind runs; a negative value makes BigPicViewHolder skip truncating carModels.
     */
    public int position = -2;

    public BaseViewHolder() {
        params = Options.getInstance().getParams();
    }

    public void bind(NativeBuyFragment fragment, int pos, CarModel carModel, T entityBinding, CarAdapterListModel carAdapterListModel) {
        adapterListModel = carAdapterListModel;
        context = fragment.getSafeActivity();
        this.fragment = fragment;
        position = adapterListModel.totalCount != -2 ? adapterListModel.totalCount : -2;
        bindItem(pos, carModel, entityBinding);
    }

    public void bindItem(int pos, CarModel carModel, T entityBinding) {
    }
}
