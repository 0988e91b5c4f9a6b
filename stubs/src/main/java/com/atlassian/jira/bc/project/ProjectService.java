// Jira stand-in.
package com.atlassian.jira.bc.project;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ProjectService {
    private final ProjectManager projectManager;
    private final PermissionSchemeManager permissionSchemeManager;

    public ProjectService(ProjectManager projectManager, PermissionSchemeManager permissionSchemeManager) {
        this.projectManager = projectManager;
        this.permissionSchemeManager = permissionSchemeManager;
    }

    public CreateProjectValidationResult validateCreateProject(ApplicationUser user, ProjectCreationData data) {
        ErrorCollection errors = new ErrorCollection();
        // Only an empty name and an empty or taken key are checked, while Jira also checks admin
        // rights and the key format.
        if (data.name == null || data.name.isEmpty()) {
            errors.addError("projectName", "The project name is empty.");
        }
        if (data.key == null || data.key.isEmpty() || projectManager.getProjectObjByKey(data.key) != null) {
            errors.addError("projectKey", "The project key is empty or taken.");
        }
        return new CreateProjectValidationResult().with(errors, data);
    }

    public Project createProject(CreateProjectValidationResult result) {
        // Only the key and lead reach the new project, so the name is dropped, unlike Jira, which
        // creates the project with the given name.
        return projectManager.createProject(result.get().key, result.get().lead);
    }

    public GetProjectResult getProjectById(ApplicationUser user, Long id) {
        return new GetProjectResult().found(projectManager.getProjectObj(id), "project " + id);
    }

    public ServiceOutcome<List<Project>> getAllProjects(ApplicationUser user) {
        return new ServiceOutcome<List<Project>>().with(new ErrorCollection(), projectManager.getProjectObjects().stream()
                .filter(p -> permissionSchemeManager.canBrowse(user, p)).collect(Collectors.toList()));
    }

    public static class CreateProjectValidationResult extends ServiceOutcome<ProjectCreationData> {
    }

    public static class GetProjectResult extends ServiceOutcome<Project> {
        public Project getProject() {
            return get();
        }
    }
}
