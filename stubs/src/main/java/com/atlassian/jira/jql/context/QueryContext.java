// Jira stand-in.
package com.atlassian.jira.jql.context;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class QueryContext {
    private final Collection<ProjectIssueTypeContexts> contexts;

    public QueryContext(Collection<ProjectIssueTypeContexts> contexts) {
        this.contexts = contexts;
    }

    public Collection<ProjectIssueTypeContexts> getProjectIssueTypeContexts() {
        return contexts;
    }

    public static class ProjectIssueTypeContexts {
        private final Long projectId;

        public ProjectIssueTypeContexts(Long projectId) {
            this.projectId = projectId;
        }

        public List<Long> getProjectIdInList() {
            return Collections.singletonList(projectId);
        }
    }
}
