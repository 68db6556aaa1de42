// Stand-in for the Xiaomi push SDK: result of a push command (plain data; none ever arrives here).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private long resultCode = ErrorCode.ERROR_SERVICE_UNAVAILABLE;
    private String reason;
    private final List<String> commandArguments = new ArrayList<>();

    public String getCommand() { return command; }

    public long getResultCode() { return resultCode; }

    public String getReason() { return reason; }

    public List<String> getCommandArguments() { return commandArguments; }
}
