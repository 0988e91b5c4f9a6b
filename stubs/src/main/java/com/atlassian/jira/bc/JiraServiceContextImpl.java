// Jira stand-in.
package com.atlassian.jira.bc;

import com.atlassian.jira.user.ApplicationUser;

public class JiraServiceContextImpl {
    /**
     * The user is dropped here, unlike in Jira, whose context keeps it.
     */
    public JiraServiceContextImpl(ApplicationUser user) {
    }
}
