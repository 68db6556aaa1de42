/*
 * Callback contract for refreshing clue data by city and dismissing the collected dialog.
 */
package com.cylavik.detail.dialog.listener;

public interface OnUpdateClueListener {

    void updateClue(String cityId);

    void dismissCollectedDialog();

}
