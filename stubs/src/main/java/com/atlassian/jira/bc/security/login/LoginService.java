// Jira stand-in.
package com.atlassian.jira.bc.security.login;

import com.atlassian.jira.user.ApplicationUser;

import org.springframework.stereotype.Component;

@Component
public class LoginService {
    public LoginResult authenticate(ApplicationUser user, String password) {
        return new LoginResult(user != null && user.isActive() && user.hasPassword(password));
    }
}
