/*
 * Sets the assignee or reporter on a MutableIssue; the test reads both straight back from the same
 * object.
 */
package com.atlassian.jpo.jira.api.issue;

import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;

public interface IssueHelperBridge {
    void setAssignee(MutableIssue issue, ApplicationUser assignee);

    void setReporter(MutableIssue issue, ApplicationUser reporter);
}
