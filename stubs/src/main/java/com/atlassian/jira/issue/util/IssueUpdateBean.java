// Jira stand-in.
package com.atlassian.jira.issue.util;

public class IssueUpdateBean {
    Runnable change;

    public IssueUpdateBean(Runnable change) {
        this.change = change;
    }
}
