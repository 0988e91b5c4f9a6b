// Stand-in for Jira's version service.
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
        if (builder.name == null || builder.name.isEmpty()) {
            errors.addError("name", "You must specify a valid version name");
        }
        if (projectManager.getProjectObj(builder.projectId) == null) {
            errors.addErrorMessage("No project with id " + builder.projectId, "NOT_FOUND");
        }
        for (Version version : versionManager.getVersions(builder.projectId)) {
            if (version.getName().equalsIgnoreCase(builder.name) && !version.getId().equals(builder.id)) {
                errors.addError("name", "A version with this name already exists in this project.");
            }
        }
        return new VersionBuilderValidationResult(errors, builder);
    }

    public ServiceOutcome<Version> create(ApplicationUser user, VersionBuilderValidationResult result) {
        return new ServiceOutcome<>(result.getErrorCollection(), versionManager.createVersion(result.get().build()));
    }

    public VersionBuilderValidationResult validateUpdate(ApplicationUser user, VersionBuilder builder) {
        return validateCreate(user, builder);
    }

    public ServiceOutcome<Version> update(ApplicationUser user, VersionBuilderValidationResult result) {
        return new ServiceOutcome<>(result.getErrorCollection(), versionManager.update(result.get().build()));
    }

    public VersionResult getVersionById(ApplicationUser user, Long id) {
        ErrorCollection errors = new ErrorCollection();
        Version version = versionManager.getVersion(id);
        if (version == null) {
            errors.addErrorMessage("No version with id " + id, "NOT_FOUND");
        }
        return new VersionResult(errors, version);
    }

    public ValidationResult validateDelete(JiraServiceContextImpl context, Long id, RemoveVersionAction affectsAction, RemoveVersionAction fixAction) {
        VersionResult result = getVersionById(null, id);
        return new ValidationResult(result.getErrorCollection(), result.getVersion());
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
        VersionBuilderValidationResult(ErrorCollection errors, VersionBuilder builder) {
            super(errors, builder);
        }
    }

    public static class VersionResult extends ServiceOutcome<Version> {
        VersionResult(ErrorCollection errors, Version version) {
            super(errors, version);
        }

        public Version getVersion() {
            return get();
        }
    }

    public static class ValidationResult extends VersionResult {
        ValidationResult(ErrorCollection errors, Version version) {
            super(errors, version);
        }
    }
}
