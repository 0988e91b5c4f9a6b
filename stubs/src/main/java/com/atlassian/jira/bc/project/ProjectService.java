// Stand-in for Jira's project service.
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
        if (data.name == null || data.name.isEmpty()) {
            errors.addError("projectName", "The project name is empty.");
        }
        if (data.key == null || data.key.isEmpty() || projectManager.getProjectObjByKey(data.key) != null) {
            errors.addError("projectKey", "The project key is empty or taken.");
        }
        return new CreateProjectValidationResult(errors, data);
    }

    public Project createProject(CreateProjectValidationResult result) {
        return projectManager.createProject(result.get().key, result.get().name, result.get().lead);
    }

    public GetProjectResult getProjectById(ApplicationUser user, Long id) {
        ErrorCollection errors = new ErrorCollection();
        Project project = projectManager.getProjectObj(id);
        if (project == null) {
            errors.addErrorMessage("No project " + id, "NOT_FOUND");
        }
        return new GetProjectResult(errors, project);
    }

    public ServiceOutcome<List<Project>> getAllProjects(ApplicationUser user) {
        return new ServiceOutcome<>(new ErrorCollection(), projectManager.getProjectObjects().stream()
                .filter(p -> permissionSchemeManager.canBrowse(user, p)).collect(Collectors.toList()));
    }

    public static class CreateProjectValidationResult extends ServiceOutcome<ProjectCreationData> {
        CreateProjectValidationResult(ErrorCollection errors, ProjectCreationData data) {
            super(errors, data);
        }
    }

    public static class GetProjectResult extends ServiceOutcome<Project> {
        GetProjectResult(ErrorCollection errors, Project project) {
            super(errors, project);
        }

        public Project getProject() {
            return get();
        }
    }
}
