/*
 * Configures an exposure binding tied to a fragment, with merged commits and single-line mode
 * turned on. It holds the item name, event id and bind keys that a layout listener reads when it
 * adds a node. It also provides the key-prepending helper that listener uses.
 */
package com.torsavex.awesome.exposure.bussiness;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing2.StatisticTrack;

public class ExposureTrack$DynamicKeys extends ExpBinding {

    StatisticTrack statisticTrack;

    public String itemName_1 = "";
    public String eventId = "";
    public String[] mKeys = null;
    public Fragment mExpandFragment;

    public ExposureTrack$DynamicKeys(Fragment fragment) {
        this.mExpandFragment = fragment;
        this.mergeCommit = true;
        this.singleLine = true;

    }

    /**
     * Static bridge that lets the listener class reach the private prependKey.
     */
    static String[] withItemKey(ExposureTrack$DynamicKeys keys, String newKey, String[] bindKeys) {
        return keys.prependKey(newKey, bindKeys);
    }

    /**
     * Copies bindKeys after newKey, so "2" with {"a","b"} gives {"2","a","b"}. Null or empty keys
     * throw IllegalStateException instead of returning newKey alone.
     */
    private String[] prependKey(String newKey, String... bindKeys) {
        int length;
        if (bindKeys != null && bindKeys.length > 0) {
            String[] newBindKeys = new String[bindKeys.length + 1];
            newBindKeys[0] = newKey;

            for (int i = 0; i < bindKeys.length; ++i) {
                length = i + 1;
                newBindKeys[length] = bindKeys[i];
            }

            return newBindKeys;
        } else {
            throw new IllegalStateException("itemName bind values is null");
        }
    }


    @Override
    protected StatisticTrack getStatisticTrack() {
        // Returns the field as it stands; no shown code here assigns it.
        return statisticTrack;
    }
}
