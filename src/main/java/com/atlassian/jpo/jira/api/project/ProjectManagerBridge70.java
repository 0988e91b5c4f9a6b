/*
 * Passes default-assignee and project lookups straight through to the injected ProjectManager,
 * adding no checks, caching or conversion. Each method returns the manager's result unchanged and
 * lets its declared exceptions reach the caller.
 */
package com.atlassian.jpo.jira.api.project;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.exception.DataAccessException;
import com.atlassian.jira.project.DefaultAssigneeException;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.project.ProjectManagerBridge70")
@SupportedVersions(minInclusive = "7.0")
public class ProjectManagerBridge70 implements ProjectManagerBridge {
    private final ProjectManager projectManager;

    @Autowired
    public ProjectManagerBridge70(ProjectManager projectManager) {
        this.projectManager = projectManager;
    }

    @Override
    public ApplicationUser getDefaultAssignee(Project project, Collection<ProjectComponent> components)
            throws DefaultAssigneeException {
        // Nothing here checks whether the project or the component collection is null or empty, so
        // the manager alone decides those cases and may throw DefaultAssigneeException.
        return projectManager.getDefaultAssignee(project, components);
    }

    @Override
    public Project getProjectObj(Long id) throws DataAccessException {
        // A null or unknown id is not screened here; the result, or any DataAccessException, comes
        // from the manager as is.
        return projectManager.getProjectObj(id);
    }
}
