// Jira stand-in.
package com.atlassian.jira.bc.issue;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;

import org.springframework.stereotype.Component;

@Component
public class IssueService {
    private final IssueManager issueManager;

    public IssueService(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    public IssueResult getIssue(ApplicationUser user, Long id) {
        // The user is ignored here, while Jira also fails when the user cannot browse the issue.
        return new IssueResult().found(issueManager.getIssueObject(id), "issue " + id);
    }

    public static class IssueResult extends ServiceOutcome<MutableIssue> {
        public MutableIssue getIssue() {
            return get();
        }
    }
}
