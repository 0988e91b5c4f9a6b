/*
 * Validates project creation from ProjectCreationData, fetches a project by id for a user, and
 * lists the ids of the projects that user may browse.
 */
package com.atlassian.jpo.jira.api.project;

import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Set;

public interface ProjectServiceBridge {
    ProjectService.CreateProjectValidationResult validateCreateProject(ApplicationUser user, ProjectCreationData projectCreationData);

    ProjectService.GetProjectResult getProjectById(ApplicationUser user, long projectId);

    Set<Long> getBrowsableProjectIds(ApplicationUser user);
}
