/*
 * Plain holder for one indicator tab: its title, position, selection state and an event ID.
 */
package com.cylavik.detail.model;

public class IndicatorItem {
    public String title;
    public int position;
    public boolean isSelected;
    public String eventId;
}
