/*
 * Holds per-collector settings as mutable public fields, and parseCollection fills in a fresh
 * instance from the JSON. The nested classes are inner (non-static), so each instance belongs to
 * an enclosing collection and is created by the field initializers below. Every switch defaults to
 * true except fps. Numeric thresholds and intervals are zero until the config sets them.
 */
package com.torsavex.awesome.apm.cloudconfig.data;

public final class CylavikConfigCollection {

    public class Native {
        public boolean enabled = true;
        public long lifecycleThreshold;
        public long firstFrameThreshold;
    }

    public class AppStart {
        public boolean enabled = true;
        public long appStartThreshold;
    }

    public class Battery {
        public boolean enabled = true;
        public long delayTime;
        public long pointInterval;
        public int onceMaxCount;
        public long sectionInterval;
    }


    public class Cpu {
        public boolean enabled = true;
        public long delayTime;
        public long pointInterval;
        public int onceMaxCount;
        public long sectionInterval;
    }

    public class Memory {
        public boolean enabled = true;
        public long delayTime;
        public long pointInterval;
        public int onceMaxCount;
        public long sectionInterval;
    }

    public class Fps {
        /**
         * Off by default, unlike every other collector, so FPS stays disabled unless the config
         * sets its switch to true.
         */
        public boolean enabled = false;
        public long fpsInterval;
        public int onceMaxCount;
    }

    public class Net {
        public boolean enabled = true;
        /**
         * Starts as an empty string, not null, so the field holds a string even when the config
         * omits the key.
         */
        public String regex = "";
        public String target = "";
    }

    public boolean webviewEnabled = true;
    public boolean pictureEnabled = true;
    public boolean offCacheEnabled = true;
    public boolean nativeApiEnabled = true;
    public boolean webBlankEnabled = true;
    public Native nativeConfig = new Native();
    public AppStart appStart = new AppStart();
    public Battery battery = new Battery();
    public Cpu cpu = new Cpu();
    public Memory memory = new Memory();
    public Fps fps = new Fps();
    public Net net = new Net();

}
