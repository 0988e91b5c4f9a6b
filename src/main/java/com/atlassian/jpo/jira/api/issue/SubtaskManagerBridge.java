/*
 * Links a subtask under a parent and moves it to another parent; the test reads the parent as the
 * link's source id.
 */
package com.atlassian.jpo.jira.api.issue;

import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.exception.RemoveException;
import com.atlassian.jira.issue.Issue;

public interface SubtaskManagerBridge {
    void createSubTaskIssueLink(Issue parent, Issue subtask) throws CreateException;

    void changeParent(Issue subTask, Issue newParentTask) throws RemoveException, CreateException;
}
