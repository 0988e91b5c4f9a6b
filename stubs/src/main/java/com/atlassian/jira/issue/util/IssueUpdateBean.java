// Stand-in for Jira's issue update bean.
package com.atlassian.jira.issue.util;

public class IssueUpdateBean {
    Runnable change;

    public IssueUpdateBean(Runnable change) {
        this.change = change;
    }
}
