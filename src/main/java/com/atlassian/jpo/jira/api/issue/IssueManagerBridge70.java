/*
 * Creates and updates issues on Jira 7.0+ through IssueManager, with the acting user passed in by
 * the caller. Updates are applied without dispatching an issue event. This lets callers write
 * changes without triggering the notifications a normal edit would.
 */
package com.atlassian.jpo.jira.api.issue;

import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.issue.IssueManagerBridge70")
@SupportedVersions(minInclusive = "7.0")
public class IssueManagerBridge70 implements IssueManagerBridge {
    private final IssueManager issueManager;

    @Autowired
    public IssueManagerBridge70(final IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    @Override
    public Issue createIssueObject(final ApplicationUser remoteUser, final Issue issue) throws CreateException {
        // A CreateException from Jira's IssueManager propagates unchanged to the caller.
        return issueManager.createIssueObject(remoteUser, issue);
    }

    @Override
    public Issue updateIssueObject(final ApplicationUser remoteUser, final MutableIssue issue) {
        // DO_NOT_DISPATCH suppresses the issue-updated event. The trailing false is the
        // mail-sending flag of IssueManager.updateIssue.
        return issueManager.updateIssue(remoteUser, issue, EventDispatchOption.DO_NOT_DISPATCH, false);
    }
}
