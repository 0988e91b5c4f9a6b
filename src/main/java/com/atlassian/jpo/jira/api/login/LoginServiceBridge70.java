/*
 * Checks a user's password on Jira 7.0+ by passing both to Jira's LoginService. The LoginResult is
 * returned unchanged, so callers inspect it for the outcome.
 */
package com.atlassian.jpo.jira.api.login;

import com.atlassian.jira.bc.security.login.LoginResult;
import com.atlassian.jira.bc.security.login.LoginService;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.login.LoginServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
public class LoginServiceBridge70 implements LoginServiceBridge {

    private final LoginService loginService;

    @Autowired
    public LoginServiceBridge70(final LoginService loginService) {
        this.loginService = loginService;
    }

    @Override
    public LoginResult authenticate(final ApplicationUser user, final String password) {
        return loginService.authenticate(user, password);
    }
}
