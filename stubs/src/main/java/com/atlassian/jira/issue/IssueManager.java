// Stand-in for Jira's issue manager: stores copies, so a change counts once stored.
package com.atlassian.jira.issue;

import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class IssueManager {
    private final Map<Long, MutableIssue> issues = new LinkedHashMap<>();
    private final ProjectManager projectManager;

    public IssueManager(ProjectManager projectManager) {
        this.projectManager = projectManager;
    }

    public Issue createIssueObject(ApplicationUser user, Issue issue) throws CreateException {
        Project project = projectManager.getProjectObj(issue.projectId);
        if (project == null) {
            throw new CreateException("No project with id " + issue.projectId);
        }
        MutableIssue stored = issue.copy();
        stored.id = 10000L + issues.size();
        stored.key = project.getKey() + "-" + (getIssueObjects(project.getId()).size() + 1);
        issues.put(stored.id, stored);
        return stored.copy();
    }

    public Issue updateIssue(ApplicationUser user, MutableIssue issue, EventDispatchOption dispatch, boolean sendMail) {
        // The dispatch option and sendMail are ignored, so no event or mail follows, unlike Jira,
        // which dispatches according to the option.
        issues.put(issue.id, issue.copy());
        return issue;
    }

    public MutableIssue getIssueObject(Long id) {
        MutableIssue issue = issues.get(id);
        return issue == null ? null : issue.copy();
    }

    public MutableIssue getIssueObject(String key) {
        return issues.values().stream().filter(i -> i.key.equals(key)).map(Issue::copy).findFirst().orElse(null);
    }

    public List<Issue> getIssueObjects(Long projectId) {
        return issues.values().stream().filter(i -> projectId == null || i.projectId.equals(projectId)).map(Issue::copy).collect(Collectors.toList());
    }
}
