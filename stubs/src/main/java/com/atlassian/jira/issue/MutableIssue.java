// Jira stand-in.
package com.atlassian.jira.issue;

import com.atlassian.jira.user.ApplicationUser;

import java.util.Set;

public class MutableIssue extends Issue {
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAssignee(ApplicationUser assignee) {
        this.assignee = assignee;
    }

    public void setReporter(ApplicationUser reporter) {
        this.reporter = reporter;
    }

    /**
     * Takes strings here, while Jira's setter takes Label objects.
     */
    public void setLabels(Set<String> labels) {
        this.labels = labels;
    }
}
