/*
 * Callback for a click on the subscribe card; it passes no data.
 */
package com.cylavik.buy.list.listener;

public interface SubscribeCardClickListener {
    void subscribeCardClick();
}
