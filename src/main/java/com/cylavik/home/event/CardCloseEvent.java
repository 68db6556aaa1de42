package com.cylavik.home.event;

import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;

/**
 * Posted after the server accepted the user's close feedback for a home card; carries the card
 * to remove.
 */
public class CardCloseEvent {

    public final HomeDRecommendCardListModel.HomeRecommendCardItem cardItem;

    public CardCloseEvent(HomeDRecommendCardListModel.HomeRecommendCardItem cardItem) {
        this.cardItem = cardItem;
    }
}
