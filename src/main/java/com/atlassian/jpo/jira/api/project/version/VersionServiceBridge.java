/*
 * Manages the version lifecycle in validate-then-act pairs. Build with newVersionBuilder,
 * validate, then pass the validation result to create, update or delete.
 */
package com.atlassian.jpo.jira.api.project.version;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.bc.project.version.VersionService;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.user.ApplicationUser;

public interface VersionServiceBridge {
    VersionBuilderBridge newVersionBuilder();

    /**
     * Seeds the builder from an existing version for validateUpdate; the test renames 1.0 to 1.1
     * this way.
     */
    VersionBuilderBridge newVersionBuilder(Version version);

    /**
     * The test expects a duplicate name in the same project to be invalid.
     */
    VersionService.VersionBuilderValidationResult validateCreate(ApplicationUser applicationUser, VersionBuilderBridge versionBuilderBridge);

    ServiceOutcome<Version> create(ApplicationUser applicationUser, VersionService.VersionBuilderValidationResult validationResult);

    VersionService.VersionBuilderValidationResult validateUpdate(ApplicationUser applicationUser, VersionBuilderBridge versionBuilderBridge);

    ServiceOutcome<Version> update(ApplicationUser applicationUser, VersionService.VersionBuilderValidationResult validationResult);

    VersionService.VersionResult getVersionById(ApplicationUser user, Long versionId);

    VersionService.ValidationResult validateDelete(ApplicationUser applicationUser, Long versionId);

    void delete(ApplicationUser applicationUser, VersionService.ValidationResult validationResult);
}
