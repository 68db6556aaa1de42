/*
 * An iterable list of Long keys that starts empty and exposes only its iterator, so for-each loops
 * can walk it.
 */
package com.torsavex.awesome.growing2.upload;

import java.util.ArrayList;
import java.util.Iterator;

public class UploadModelKeys implements Iterable<Long>{
    private ArrayList<Long> keys = new ArrayList<>();

    @Override
    public Iterator<Long> iterator() {
        return keys.iterator();
    }
}
