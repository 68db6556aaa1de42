/*
 * Declares what a feed page offers: refreshing, becoming visible, and its list.
 */
package com.cylavik.home

import androidx.recyclerview.widget.RecyclerView

interface IFeedPage {
    fun refreshPage()

    fun onPageVisible()

    fun getRecyclerView(): RecyclerView?
}
