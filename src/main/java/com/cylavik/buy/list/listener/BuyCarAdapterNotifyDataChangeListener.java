/*
 * Single callback an adapter uses to tell its host that its data changed.
 */
package com.cylavik.buy.list.listener;

public interface BuyCarAdapterNotifyDataChangeListener {
    void onNotifyDataChanged();
}
