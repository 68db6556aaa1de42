/*
 * An event carrying one flag, which reads false until setModified changes it.
 */
package com.oblalor.android.haoche_c.ui.subscribe.event;

public class ModifySubscribeEvent {
    private boolean isModified;

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }
}
