/*
 * Contract for border decorators that attach to or detach from views, with target and enablement
 * checks.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.base;

import android.view.View;

public interface IBorderFrame {

    void attach(View view);

    boolean isTarget(View view);

    void detach(View view);

    boolean isEnabled();

}
