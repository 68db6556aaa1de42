/*
 * Caps the list at maxSize by evicting from the head. add, addLast and addAll drop the first
 * element when the list is full, while addFirst ignores the new element instead.
 */
package com.oblalor.gatsdk.util;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A list that keeps at most maxSize elements: adding to a full list drops the oldest one.
 */
public class BoundedLinkedList<E> extends LinkedList<E> {

    private final int maxSize;

    public BoundedLinkedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(E object) {
        // maxSize must be at least 1: with 0, the empty list already counts as full and
        // removeFirst throws. With maxSize 3 and [a,b,c], add(d) gives [b,c,d].
        if (size() == maxSize) {
            removeFirst();
        }
        return super.add(object);
    }

    @Override
    public void add(int location, E object) {
        if (size() == maxSize) {
            removeFirst();
            // Removing the head shifts every index down by one, so the insert position moves with
            // it. With maxSize 3 and [a,b,c], add(2, x) drops a, then inserts at 1, giving
            // [b,x,c], still just before c.
            if (location > 0) {
                location--;
            }
        }
        super.add(location, object);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        for (E e : collection) {
            add(e);
        }
        // Returns true for any non-empty input, even if some of the new elements were evicted
        // again while adding.
        return !collection.isEmpty();
    }

    @Override
    public void addFirst(E object) {
        if (size() == maxSize) {
            // On a full list nothing is evicted and the new element is dropped, so the list stays
            // unchanged.
            return;
        }
        super.addFirst(object);
    }

    @Override
    public void addLast(E object) {
        add(object);
    }
}
