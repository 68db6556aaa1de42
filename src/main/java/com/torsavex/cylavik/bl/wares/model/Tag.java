package com.torsavex.cylavik.bl.wares.model;

import android.os.Parcel;

/**
 * Filter tag of the car list; the fields and parcelling are the app's Tag, displayAreas (comma
 * separated filter areas the tag shows in) is added here.
 */
public class Tag extends com.oblalor.android.network.model.options.Tag {

    public String displayAreas;

    public Tag() {
    }

    public Tag(Parcel parcel) {
        super(parcel);
    }
}
