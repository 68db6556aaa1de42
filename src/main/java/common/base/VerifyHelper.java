package common.base;

/**
 * Default check of a model: it is valid unless its result is itself {@link Verify} and fails
 * its own check. A null result counts as valid.
 */
public final class VerifyHelper {

    private VerifyHelper() {
    }

    public static boolean verify(BaseModel<?> model) {
        Object result = model.<Object>result();
        if (result instanceof Verify) {
            return ((Verify) result).verify();
        }
        return true;
    }
}
