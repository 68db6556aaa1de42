/*
 * Event carrying a BrowseCarSourceModel in a public, directly assigned field.
 */
package com.oblalor.android.data.event.car_compare;

import com.oblalor.android.network.model.BrowseCarSourceModel;

public class SelectedCountEvent {
	public BrowseCarSourceModel carSource;
}
