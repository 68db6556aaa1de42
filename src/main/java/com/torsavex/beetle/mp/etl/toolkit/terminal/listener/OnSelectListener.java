/*
 * Callback through which one selected value of type T is delivered.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.listener;

public interface OnSelectListener<T> {
    void onSelect(T t);
}
