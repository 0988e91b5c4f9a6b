// Stand-in for Jira's sub-tasks: a link of style "jira_subtask" from the parent.
package com.atlassian.jira.config;

import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.issue.util.IssueUpdateBean;
import com.atlassian.jira.user.ApplicationUser;

import org.springframework.stereotype.Component;

@Component
public class SubTaskManager {
    private final IssueLinkManager linkManager;
    private final IssueLinkTypeManager typeManager;

    public SubTaskManager(IssueLinkManager linkManager, IssueLinkTypeManager typeManager) {
        this.linkManager = linkManager;
        this.typeManager = typeManager;
    }

    public void createSubTaskIssueLink(Issue parent, Issue subTask, ApplicationUser user) throws CreateException {
        linkManager.createIssueLink(parent.getId(), subTask.getId(), subTaskLinkType());
    }

    public IssueUpdateBean changeParent(Issue subTask, Issue parent, ApplicationUser user) throws CreateException {
        IssueLinkType type = subTaskLinkType();
        return new IssueUpdateBean(() -> {
            linkManager.getInwardLinks(subTask.getId()).stream().filter(l -> l.getIssueLinkType() == type).forEach(linkManager::removeIssueLink);
            linkManager.createIssueLink(parent.getId(), subTask.getId(), type);
        });
    }

    private IssueLinkType subTaskLinkType() throws CreateException {
        return typeManager.getIssueLinkTypes(false).stream().filter(t -> "jira_subtask".equals(t.getStyle())).findFirst()
                .orElseThrow(() -> new CreateException("No sub-task link type"));
    }
}
