// Stand-in for ijkplayer's IjkMediaPlayer. The native ijkplayer libraries are not available here,
// so loading them fails the way a missing native library does.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        throw new UnsatisfiedLinkError("ijkplayer native libraries are not available");
    }

    public static void native_profileBegin(String libName) {
        throw new UnsatisfiedLinkError("ijkplayer native libraries are not available");
    }
}
