// Stand-in for android.arch.lifecycle:livedata-core (Observer), which Maven Central does not serve.
package android.arch.lifecycle;

/**
 * Receives the values a {@link LiveData} holds.
 */
public interface Observer<T> {

    void onChanged(T t);
}
