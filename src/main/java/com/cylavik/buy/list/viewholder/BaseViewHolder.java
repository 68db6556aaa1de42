/*
 * Holds the state shared by list view holders. bind stores the list model, the fragment and its
 * activity as context, copies the list type, then calls onBindItem, which subclasses override.
 * params is read from the Options singleton when the holder is created.
 */
package com.cylavik.buy.list.viewholder;

import android.content.Context;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.model.CarAdapterListModel;

import java.util.HashMap;

public class BaseViewHolder<T> {
    public NativeBuyFragment fragment;
    public Context context;
    /**
     * Read once from Options at construction, not refreshed on each bind.
     */
    public HashMap<String, NValue> params = Options.getInstance().getParams();
    protected boolean flagEnabled;
    public CarAdapterListModel adapterListModel;
    /**
     * Default -2 until bind. Both branches of bind copy the model's value, so after bind this
     * field always equals adapterListModel.listType.
     */
    public int listType = -2;


    public void bind(NativeBuyFragment fragment, int position, CarModel model, T itemData, CarAdapterListModel listModel, int realPosition) {
        adapterListModel = listModel;
        // Reset on each bind; subclasses cast this context to Activity.
        this.context = fragment.getSafeActivity();
        this.fragment = fragment;
        final int adapterListType = adapterListModel.listType;
        if(adapterListType != -2){
            listType = adapterListType;
        }else{
            listType = -2;
        }
        // The fragment is not passed on, but subclasses can reach it through the fragment field.
        onBindItem(position, model, itemData, realPosition);
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    public void onBindItem(int position, CarModel carModel, T itemData, int realPosition) {
        // 由子类重写
    }
}
