package com.oblalor.android.network.model.home;

/**
 * The order comments (order/comments). No page reads its fields yet, so none are mapped.
 */
public class CommentsModel {
}
