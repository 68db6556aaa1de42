// Stand-in for the Dianping Logan SDK: settings. Builder's one-letter setters are the obfuscated
// names: b cache dir, f log dir, c keep days, e key, d iv, a build.
package com.dianping.logan;

public class LoganConfig {
    final String cachePath;
    final String path;
    final long day;
    final byte[] key;
    final byte[] iv;

    LoganConfig(String cachePath, String path, long day, byte[] key, byte[] iv) {
        this.cachePath = cachePath;
        this.path = path;
        this.day = day;
        this.key = key;
        this.iv = iv;
    }

    public static class Builder {
        private String cachePath;
        private String path;
        private long day;
        private byte[] key;
        private byte[] iv;

        public Builder b(String cachePath) { this.cachePath = cachePath; return this; }

        public Builder f(String path) { this.path = path; return this; }

        public Builder c(long day) { this.day = day; return this; }

        public Builder e(byte[] key) { this.key = key; return this; }

        public Builder d(byte[] iv) { this.iv = iv; return this; }

        public LoganConfig a() { return new LoganConfig(cachePath, path, day, key, iv); }
    }
}
