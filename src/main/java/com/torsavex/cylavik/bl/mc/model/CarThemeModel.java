package com.torsavex.cylavik.bl.mc.model;

import java.io.Serializable;

/**
 * The car a chat in the message list is about, shown on the right of the row: its image, title
 * and price.
 */
public class CarThemeModel implements Serializable {
    public String imageUrl;
    public String title;
    public String price;
    /**
     * Clue id of the car the chat is about, reported with message clicks.
     */
    public String clueId;
}
