// Stand-in for Jira's issue service.
package com.atlassian.jira.bc.issue;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;

import org.springframework.stereotype.Component;

@Component
public class IssueService {
    private final IssueManager issueManager;

    public IssueService(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    public IssueResult getIssue(ApplicationUser user, Long id) {
        ErrorCollection errors = new ErrorCollection();
        MutableIssue issue = issueManager.getIssueObject(id);
        if (issue == null) {
            errors.addErrorMessage("No issue " + id, "NOT_FOUND");
        }
        return new IssueResult(errors, issue);
    }

    public static class IssueResult extends ServiceOutcome<MutableIssue> {
        IssueResult(ErrorCollection errors, MutableIssue issue) {
            super(errors, issue);
        }

        public MutableIssue getIssue() {
            return get();
        }
    }
}
