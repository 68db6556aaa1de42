/*
 * Named event carrying optional typed data, which stays null when built with the name-only
 * constructor.
 */
package com.oblalor.android.service.eventbus;

public class CommonEvent<T> {
    public String name;

    public T data;

    public CommonEvent(String name) {
        this.name = name;
    }

    public CommonEvent(String name, T data) {
        this.name = name;
        this.data = data;
    }
}
