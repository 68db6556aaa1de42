package com.torsavex.cylavik.app.home.event;

/**
 * show privacy view
 */
public class ShowPrivacyViewEvent {
}
