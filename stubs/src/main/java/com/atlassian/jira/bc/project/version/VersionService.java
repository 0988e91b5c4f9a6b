// Jira stand-in.
package com.atlassian.jira.bc.project.version;

import com.atlassian.jira.bc.JiraServiceContextImpl;
import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class VersionService {
    private final VersionManager versionManager;
    private final ProjectManager projectManager;

    public VersionService(VersionManager versionManager, ProjectManager projectManager) {
        this.versionManager = versionManager;
        this.projectManager = projectManager;
    }

    public VersionBuilder newVersionBuilder() {
        return new VersionBuilder();
    }

    public VersionBuilder newVersionBuilder(Version version) {
        VersionBuilder builder = new VersionBuilder().projectId(version.getProjectId()).name(version.getName())
                .description(version.getDescription()).startDate(version.getStartDate()).releaseDate(version.getReleaseDate());
        builder.id = version.getId();
        return builder;
    }

    public VersionBuilderValidationResult validateCreate(ApplicationUser user, VersionBuilder builder) {
        ErrorCollection errors = new ErrorCollection();
        // Start and release dates are not compared here, while Jira rejects a start date after the
        // release date.
        if (builder.name == null || builder.name.isEmpty()) {
            errors.addError("name", "The name is empty.");
        }
        if (projectManager.getProjectObj(builder.projectId) == null) {
            errors.addErrorMessage("No project with id " + builder.projectId, "NOT_FOUND");
        }
        if (versionManager.getVersions(builder.projectId).stream().anyMatch(v -> v.getName().equalsIgnoreCase(builder.name) && !v.getId().equals(builder.id))) {
            errors.addError("name", "The name is taken.");
        }
        return new VersionBuilderValidationResult().with(errors, builder);
    }

    public ServiceOutcome<Version> create(ApplicationUser user, VersionBuilderValidationResult result) {
        return new ServiceOutcome<Version>().with(result.getErrorCollection(), versionManager.createVersion(result.get().build()));
    }

    public VersionBuilderValidationResult validateUpdate(ApplicationUser user, VersionBuilder builder) {
        return validateCreate(user, builder);
    }

    public ServiceOutcome<Version> update(ApplicationUser user, VersionBuilderValidationResult result) {
        return new ServiceOutcome<Version>().with(result.getErrorCollection(), versionManager.update(result.get().build()));
    }

    public VersionResult getVersionById(ApplicationUser user, Long id) {
        return new VersionResult().found(versionManager.getVersion(id), "version " + id);
    }

    public ValidationResult validateDelete(JiraServiceContextImpl context, Long id, RemoveVersionAction affectsAction, RemoveVersionAction fixAction) {
        // Both RemoveVersionAction arguments are ignored here, while Jira uses them to decide what
        // happens to issues that name the version.
        return new ValidationResult().found(versionManager.getVersion(id), "version " + id);
    }

    public void delete(JiraServiceContextImpl context, ValidationResult result) {
        if (result.isValid()) {
            versionManager.deleteVersion(result.getVersion());
        }
    }

    public static class VersionBuilder {
        private Long id;
        private Long projectId;
        private String name;
        private String description;
        private Date startDate;
        private Date releaseDate;

        public VersionBuilder projectId(Long projectId) {
            this.projectId = projectId;
            return this;
        }

        public VersionBuilder name(String name) {
            this.name = name;
            return this;
        }

        public VersionBuilder description(String description) {
            this.description = description;
            return this;
        }

        public VersionBuilder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public VersionBuilder releaseDate(Date releaseDate) {
            this.releaseDate = releaseDate;
            return this;
        }

        public Version build() {
            return new Version(id, projectId, name, description, startDate, releaseDate);
        }
    }

    public static class VersionBuilderValidationResult extends ServiceOutcome<VersionBuilder> {
    }

    public static class VersionResult extends ServiceOutcome<Version> {
        public Version getVersion() {
            return get();
        }
    }

    public static class ValidationResult extends VersionResult {
    }
}
