// Stand-in for the Sentry 1.x SDK: builds a User; a() and b() are the obfuscated names of
// setId and setUsername.
package io.sentry.event;

public class UserBuilder {
    private String id;
    private String username;

    public UserBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public UserBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    public UserBuilder a(String id) {
        return setId(id);
    }

    public UserBuilder b(String username) {
        return setUsername(username);
    }

    public User build() {
        return new User(id, username);
    }
}
