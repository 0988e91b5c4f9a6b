/*
 * Fetches a project by id and chooses a default assignee for a project and its components.
 */
package com.atlassian.jpo.jira.api.project;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.exception.DataAccessException;
import com.atlassian.jira.project.DefaultAssigneeException;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Collection;

public interface ProjectManagerBridge {
    /**
     * The test expects the lead of a component that has one to win over the project lead, and the
     * project lead otherwise.
     */
    ApplicationUser getDefaultAssignee(Project project, Collection<ProjectComponent> components) throws DefaultAssigneeException;

    Project getProjectObj(Long id) throws DataAccessException;
}
