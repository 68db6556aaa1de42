package com.oblalor.android.data.event.carowner;

/**
 * 车源价格变动通知：open api "price change" posts it, the car owner page shows its change price
 * dialog from it (eventId is the clue id, title and content are the dialog's texts).
 */
public class ChangePriceEvent {
    public final String eventId;
    public final String title;
    public final String content;

    public ChangePriceEvent(String eventId, String title, String content) {
        this.eventId = eventId;
        this.title = title;
        this.content = content;
    }
}
