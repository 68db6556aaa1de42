/*
 * Marker type for pools of reusable arrays; it declares no methods.
 */
package common.base;

public interface ArrayPool<T> {

}
