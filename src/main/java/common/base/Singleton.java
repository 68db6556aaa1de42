package common.base;

/**
 * A simple singleton place holder: get creates the value once, on first use. Subclasses
 * override create (or createInstance, the name some older holders use).
 * @param <T> the target type of singleton
 */
public abstract class Singleton<T> {

    private volatile T value;

    public final T get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = this.create();
                }
            }
        }
        return this.value;
    }

    protected T create() {
        return createInstance();
    }

    protected T createInstance() {
        return null;
    }
}
