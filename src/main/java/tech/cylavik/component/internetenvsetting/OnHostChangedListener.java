/*
 * Callback from saveHost carrying the selected record's environment and host.
 */
package tech.cylavik.component.internetenvsetting;

public interface OnHostChangedListener {
    void onHostChanged(String env, String host);
}
