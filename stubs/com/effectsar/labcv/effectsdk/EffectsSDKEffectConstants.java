// Stand-in for the Effects AR SDK: constants.
package com.effectsar.labcv.effectsdk;

/**
 * IntensityType constants carry fixed ids, read back through getId().
 */
public class EffectsSDKEffectConstants {
    public enum Rotation {
        CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270
    }

    public enum IntensityType {
        Filter(12), BeautySmooth(1), BeautyWhite(2), BeautySharp(9);

        private final int id;

        IntensityType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
