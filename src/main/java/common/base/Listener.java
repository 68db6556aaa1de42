/*
 * Callback under another name; it adds no methods of its own.
 */
package common.base;

public interface Listener<Request, Response> extends Callback<Request, Response> {

}
