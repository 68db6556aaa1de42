/*
 * Plain carrier of a home page tab's name and type, both public fields.
 */
package com.cylavik.home.event;

public class HomePageTabChangeEvent {
    public String tabName;
    public String tabType;
}
