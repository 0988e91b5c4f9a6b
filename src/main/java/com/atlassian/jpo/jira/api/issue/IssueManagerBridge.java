/*
 * Creates and updates issues for a user; the test expects CreateException when the issue's project
 * id is -1.
 */
package com.atlassian.jpo.jira.api.issue;

import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;

public interface IssueManagerBridge {
    Issue createIssueObject(ApplicationUser remoteUser, Issue issue) throws CreateException;

    Issue updateIssueObject(ApplicationUser remoteUser, MutableIssue issue);
}
