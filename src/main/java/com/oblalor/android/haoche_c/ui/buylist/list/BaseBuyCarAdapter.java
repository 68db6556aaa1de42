/*
 * Declares an abstract BaseAdapter subtype that adds no members of its own.
 */
package com.oblalor.android.haoche_c.ui.buylist.list;

import android.widget.BaseAdapter;

public abstract class BaseBuyCarAdapter extends BaseAdapter {
}
