/*
 * Carries the type and title of a home page tab as plain public fields.
 */
package com.oblalor.android.haoche_c.ui.home.event;

public class HomePageTabChangeEvent {

    public String tabType;

    public String tabTitle;

}
