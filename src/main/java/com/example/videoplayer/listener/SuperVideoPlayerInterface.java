/*
 * Declares an empty package-private interface that requires no methods from implementers.
 */
package com.example.videoplayer.listener;

interface SuperVideoPlayerInterface {
}
