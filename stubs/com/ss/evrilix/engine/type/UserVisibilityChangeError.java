// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): why a visibility change failed,
// written from its caller VolcCustomRoomListener, which only reads value() as an error code. The
// callers name no constant, and the stand-in room raises no event, so none is declared.
package com.ss.evrilix.engine.type;

public enum UserVisibilityChangeError {
    ;

    public int value() {
        return ordinal();
    }
}
