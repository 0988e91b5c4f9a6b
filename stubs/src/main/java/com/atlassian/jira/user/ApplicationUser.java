// Jira stand-in.
package com.atlassian.jira.user;

public class ApplicationUser {
    private final String key;
    private final String name;
    private final String displayName;
    private final String password;
    private boolean active = true;

    public ApplicationUser(String key, String name, String displayName, String password) {
        this.key = key;
        this.name = name;
        this.displayName = displayName;
        this.password = password;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasPassword(String candidate) {
        // Compares against a stored plain password; Jira's ApplicationUser exposes no password.
        return password.equals(candidate);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
