/*
 * Hands out avatar drawable ids at random from a fixed list of ten, never returning the same one
 * twice in a row.
 */
package com.cylavik.liveroom.uitl;

import com.cylavik.liveroom.R;

import java.util.Random;

public class AvaterProvider {

    /**
     * Index returned by the previous pick, shared by all callers; -1 means nothing has been picked
     * yet.
     */
    public static int lastIndex = -1;

    public static int[] avatarResIds = {
            R.drawable.live_cm_avater_a,
            R.drawable.live_cm_avater_b,
            R.drawable.live_cm_avater_c,
            R.drawable.live_cm_avater_d,
            R.drawable.live_cm_avater_e,
            R.drawable.live_cm_avater_f,
            R.drawable.live_cm_avater_g,
            R.drawable.live_cm_avater_h,
            R.drawable.live_cm_avater_i,
            R.drawable.live_cm_avater_j
    };

    public static int nextAvatar() {
        int index = pickRandomIndex();
        if (index >= avatarResIds.length) {
            index = 0;
        }
        return avatarResIds[index];
    }

    private static int pickRandomIndex() {
        int length = avatarResIds.length;
        Random random = new Random();
        int index = random.nextInt(length);
        // Redraws until the index differs from the last one. For example, with lastIndex 4 a draw
        // of 4 is thrown away, and drawing repeats until some other value from 0 to 9 comes up.
        if (lastIndex != -1 && lastIndex == index) {
            do {
                index = random.nextInt(length);
            } while (index == lastIndex);
        }
        lastIndex = index;
        return index;
    }

}
