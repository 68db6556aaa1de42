/*
 * Callback contract with two view-based operations: removing a label and clearing labels.
 */
package com.torsavex.cylavik.bl.wares;

import android.view.View;

public interface IOnLableRemove {
    void removeLabel(View view);

    void clearLabels(View view);
}
