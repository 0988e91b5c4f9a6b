// Jira stand-in.
package com.atlassian.jira.issue.fields;

import com.atlassian.jira.issue.issuetype.IssueType;

import java.util.List;

public class CustomField {
    private final List<IssueType> associatedIssueTypes;

    public CustomField(List<IssueType> associatedIssueTypes) {
        this.associatedIssueTypes = associatedIssueTypes;
    }

    public List<IssueType> getAssociatedIssueTypes() {
        return associatedIssueTypes;
    }
}
