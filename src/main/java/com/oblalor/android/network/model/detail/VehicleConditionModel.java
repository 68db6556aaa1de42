/*
 * A title and a url, both bound by their field names.
 */
package com.oblalor.android.network.model.detail;

public class VehicleConditionModel {
    public String title;
    public String url;
}
