/*
 * Maps a case-insensitive name to one of three host environments.
 */
package tech.cylavik.component.upgrade;

public enum HostEnvironment {
    TEST("TEST"),
    WEB6("WEB6"),
    ONLINE("ONLINE");

    private String type;

    HostEnvironment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Any unmatched name falls back to ONLINE: "web6" gives WEB6, while "prod" gives ONLINE. A
     * null type throws.
     */
    public static HostEnvironment getEnvironment(String type) {
        if (type.equalsIgnoreCase(TEST.getType())) {
            return TEST;
        } else if (type.equalsIgnoreCase(WEB6.getType())) {
            return WEB6;
        } else {
            return ONLINE;
        }
    }
}
