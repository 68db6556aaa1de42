// Stand-in for the Sentry 1.x SDK: a user (plain data).
package io.sentry.event;

public class User {
    private final String id;
    private final String username;

    public User(String id, String username) {
        this.id = id;
        this.username = username;
    }

    public String getId() { return id; }

    public String getUsername() { return username; }
}
