// Jira stand-in.
package com.atlassian.jira.issue;

import com.atlassian.jira.user.ApplicationUser;

import java.util.Collections;
import java.util.Set;

public abstract class Issue implements Cloneable {
    Long id;
    String key;
    Long projectId;
    String summary;
    ApplicationUser assignee;
    ApplicationUser reporter;
    Set<String> labels = Collections.emptySet();

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getSummary() {
        return summary;
    }

    public ApplicationUser getAssignee() {
        return assignee;
    }

    public ApplicationUser getReporter() {
        return reporter;
    }

    /**
     * Labels are plain strings in this stub, whereas Jira's Issue returns Label objects.
     */
    public Set<String> getLabels() {
        return labels;
    }

    MutableIssue copy() {
        try {
            return (MutableIssue) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
