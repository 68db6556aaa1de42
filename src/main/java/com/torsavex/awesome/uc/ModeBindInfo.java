package com.torsavex.awesome.uc;

import java.io.Serializable;

/**
 * One third-party account bound to the user, as the binding query answers it.
 */
public class ModeBindInfo implements Serializable {
    public String nickname;

    public String getNickname() {
        return nickname;
    }
}
