/*
 * Callback contract for starting the collection animation from a given view.
 */
package com.cylavik.buy.list.listener;

import android.view.View;

/**
 * 显示收藏车源动画监听
 */

public interface ShowCollectionAnimListener {
    void showCollectionAnim(View view);
}
