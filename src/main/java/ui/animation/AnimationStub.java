/*
 * Declares an empty package-private class with no members.
 */
package ui.animation;

class AnimationStub {
}
