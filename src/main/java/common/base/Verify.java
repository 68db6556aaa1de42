package common.base;

/**
 * A parsed model that can tell whether its content is usable; see Verify_CC for the default.
 */
public interface Verify {

    default boolean verify() {
        return Verify_CC.$default$verify(this);
    }
}
