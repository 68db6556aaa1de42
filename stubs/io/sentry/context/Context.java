// Stand-in for the Sentry 1.x SDK: per-thread context; a() is the obfuscated name of setUser.
package io.sentry.context;

import io.sentry.event.User;

public class Context {
    private User user;

    public void setUser(User user) {
        this.user = user;
    }

    public void a(User user) {
        setUser(user);
    }

    public User getUser() {
        return user;
    }
}
