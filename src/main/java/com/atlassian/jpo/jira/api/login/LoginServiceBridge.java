/*
 * Checks a user's password and returns Jira's LoginResult, whose isOK is false for a wrong
 * password.
 */
package com.atlassian.jpo.jira.api.login;

import com.atlassian.jira.bc.security.login.LoginResult;
import com.atlassian.jira.user.ApplicationUser;

public interface LoginServiceBridge {
    LoginResult authenticate(ApplicationUser user, String password);
}
