/*
 * Callback the buy-car list uses to signal that its data changed.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

public interface BuyCarAdapterNotifyDataChangeListener {
    void buyCarAdapterNotifyDataChange();
}
