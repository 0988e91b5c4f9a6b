/*
 * Sets the assignee and reporter on a Jira 7.0+ MutableIssue by calling its setters directly. Only
 * the in-memory issue changes; persisting it is left to an update call elsewhere.
 */
package com.atlassian.jpo.jira.api.issue;

import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;

import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.issue.IssueHelperBridge70")
@SupportedVersions(minInclusive = "7.0")
public class IssueHelperBridge70 implements IssueHelperBridge {

    @Override
    public void setAssignee(final MutableIssue issue, final ApplicationUser assignee) {
        issue.setAssignee(assignee);
    }

    @Override
    public void setReporter(final MutableIssue issue, final ApplicationUser reporter) {
        issue.setReporter(reporter);
    }
}
