/*
 * Manages sub-task links on Jira 7.0+, acting as the user logged in through
 * JiraAuthenticationContext rather than a caller-supplied user. createSubTaskIssueLink links a
 * sub-task to a parent in one call. changeParent is done in two steps: SubTaskManager builds an
 * IssueUpdateBean describing the move, then IssueUpdater applies it.
 */
package com.atlassian.jpo.jira.api.issue;

import com.atlassian.jira.config.SubTaskManager;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.exception.RemoveException;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.util.IssueUpdateBean;
import com.atlassian.jira.issue.util.IssueUpdater;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jpo.apis.SupportedVersions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.issue.SubtaskManagerBridge70")
@SupportedVersions(minInclusive = "7.0")
public class SubtaskManagerBridge70 implements SubtaskManagerBridge {

    private final JiraAuthenticationContext authenticationContext;
    private final SubTaskManager subTaskManager;
    private final IssueUpdater issueUpdater;

    @Autowired
    SubtaskManagerBridge70(final JiraAuthenticationContext authenticationContext,
                                        final SubTaskManager subTaskManager,
                                        final IssueUpdater issueUpdater) {

        this.authenticationContext = authenticationContext;
        this.subTaskManager = subTaskManager;
        this.issueUpdater = issueUpdater;
    }

    @Override
    public void createSubTaskIssueLink(final Issue parent, final Issue subtask) throws CreateException {
        // The acting user is read from the current authentication context at call time, not
        // stored.
        subTaskManager.createSubTaskIssueLink(parent, subtask, authenticationContext.getLoggedInUser());
    }

    @Override
    public void changeParent(final Issue subTask, final Issue newParentTask) throws RemoveException, CreateException {
        // changeParent only prepares the update bean. Without the following doUpdate, the move
        // would not be applied through the updater, so the two calls must stay in this order.
        IssueUpdateBean updateBean = subTaskManager.changeParent(subTask, newParentTask, authenticationContext.getLoggedInUser());
        issueUpdater.doUpdate(updateBean, false);
    }
}
