/*
 * Declares a package-private class with no fields, methods or behavior.
 */
package auth.core;

class EmptyHolder {
}
