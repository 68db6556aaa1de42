package ui.animation;

/**
 * A view that animates with a DecelerateCurve of its own.
 */
interface AnimatedView {
}
