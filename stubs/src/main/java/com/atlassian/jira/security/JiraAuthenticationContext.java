// Jira stand-in.
package com.atlassian.jira.security;

import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class JiraAuthenticationContext {
    public final Map<String, ApplicationUser> requestCache = new ConcurrentHashMap<>();
    private ApplicationUser loggedInUser;

    public ApplicationUser getLoggedInUser() {
        return loggedInUser == null ? null : requestCache.computeIfAbsent("user", k -> loggedInUser);
    }

    public void setLoggedInUser(ApplicationUser user) {
        loggedInUser = user;
        clearRequestCache();
    }

    public void clearRequestCache() {
        requestCache.clear();
    }
}
