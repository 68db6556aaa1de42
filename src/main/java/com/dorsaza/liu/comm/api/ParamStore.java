package com.dorsaza.liu.comm.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps named parameter objects of one kind (the store's name, e.g. "bluetooth") for the life of
 * the process. load gives null for a name that was never saved.
 */
class ParamStore {

    private static final Map<String, Object> STORE = new HashMap<String, Object>();

    private final String kind;

    ParamStore(String kind) {
        this.kind = kind;
    }

    public Object load(String name) {
        synchronized (STORE) {
            return STORE.get(kind + "/" + name);
        }
    }

    public boolean save(String name, Object param) {
        if (name == null || param == null) {
            return false;
        }
        synchronized (STORE) {
            STORE.put(kind + "/" + name, param);
        }
        return true;
    }
}
