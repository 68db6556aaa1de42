package common.base;

/**
 * Holds the default verify body so that implementers can call it explicitly.
 */
final public class Verify_CC {
    // Default implementation: every object passes verification.
    public static boolean $default$verify(Verify o) {
        return true;
    }
}
