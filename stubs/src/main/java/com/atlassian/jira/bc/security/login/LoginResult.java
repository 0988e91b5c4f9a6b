// Jira stand-in.
package com.atlassian.jira.bc.security.login;

public class LoginResult {
    private final boolean ok;

    public LoginResult(boolean ok) {
        this.ok = ok;
    }

    public boolean isOK() {
        return ok;
    }
}
