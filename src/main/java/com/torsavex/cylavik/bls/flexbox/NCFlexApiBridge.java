package com.torsavex.cylavik.bls.flexbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the app's flex APIs to a flexbox view or dialog as the list it takes. The process-wide
 * bridge that registers the app services is the shell's NCFlexApiBridge.
 */
public class NCFlexApiBridge {

    private static final NCFlexApiBridge INSTANCE = new NCFlexApiBridge();

    public static NCFlexApiBridge getInstance() {
        return INSTANCE;
    }

    private NCFlexApiBridge() {
    }

    /** A new mutable list holding just the given API. */
    public List toApiList(Object flexApi) {
        List<Object> list = new ArrayList<>();
        list.add(flexApi);
        return list;
    }

    public List buildApiList(Object flexApi) {
        return toApiList(flexApi);
    }
}
