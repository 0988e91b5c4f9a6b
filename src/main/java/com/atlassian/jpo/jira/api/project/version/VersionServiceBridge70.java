/*
 * Adapts the version service to the bridge interface: new builders are service builders wrapped in
 * VersionBuilderBridge70, and validate calls turn a bridge back into a service builder through a
 * lazily made accessor. Create and update take the result of the matching validate call, so
 * callers validate first and then hand that result on. Delete keeps the same two-step order but
 * wraps the user in a fresh service context on each step. Version lookup passes straight through.
 */
package com.atlassian.jpo.jira.api.project.version;

import com.atlassian.jira.bc.JiraServiceContextImpl;
import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.bc.project.version.RemoveVersionAction;
import com.atlassian.jira.bc.project.version.VersionService;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.project.version.VersionServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
public class VersionServiceBridge70 implements VersionServiceBridge {

    private final VersionService versionService;
    /**
     * Left null by the constructor and filled on first use by builderAccessor(), so only the
     * validate methods ever create it.
     */
    private VersionBuilderBridge70LazyAccessor builderAccessor;

    @Autowired
    public VersionServiceBridge70(final VersionService versionService) {
        this.versionService = versionService;
    }

    @Override
    public VersionBuilderBridge newVersionBuilder() {
        return new VersionBuilderBridge70(versionService.newVersionBuilder());
    }

    @Override
    public VersionBuilderBridge newVersionBuilder(Version version) {
        return new VersionBuilderBridge70(versionService.newVersionBuilder(version));
    }

    @Override
    public VersionService.VersionBuilderValidationResult validateCreate(@Nullable final ApplicationUser applicationUser,
                                                         @Nonnull final VersionBuilderBridge versionBuilderBridge) {
        // The bridge is converted back to the service's own builder before validation, because the
        // service works on its builder type, not on the bridge.
        return versionService.validateCreate(applicationUser, builderAccessor().toVersionBuilder(versionBuilderBridge));
    }

    @Override
    public ServiceOutcome<Version> create(@Nullable final ApplicationUser applicationUser,
                                          @Nonnull final VersionService.VersionBuilderValidationResult validationResult) {
        // This method does no validation of its own and only forwards the result that
        // validateCreate returned.
        return versionService.create(applicationUser, validationResult);
    }

    @Override
    public VersionService.VersionBuilderValidationResult validateUpdate(@Nullable final ApplicationUser applicationUser, @Nonnull final VersionBuilderBridge versionBuilderBridge) {
        return versionService.validateUpdate(applicationUser, builderAccessor().toVersionBuilder(versionBuilderBridge));
    }

    @Override
    public ServiceOutcome<Version> update(final ApplicationUser applicationUser, final VersionService.VersionBuilderValidationResult validationResult) {
        return versionService.update(applicationUser, validationResult);
    }

    @Override
    public VersionService.VersionResult getVersionById(ApplicationUser user, Long versionId) {
        return versionService.getVersionById(user, versionId);
    }

    @Override
    public VersionService.ValidationResult validateDelete(ApplicationUser applicationUser, Long versionId) {
        // Two new RemoveVersionAction objects fill the service's two action parameters, and a new
        // context wraps the user, so nothing is shared between calls.
        return versionService.validateDelete(new JiraServiceContextImpl(applicationUser), versionId, new RemoveVersionAction(), new RemoveVersionAction());
    }

    @Override
    public void delete(ApplicationUser applicationUser, VersionService.ValidationResult validationResult) {
        // This context is a separate instance from the one validateDelete built, so only the
        // validation result links the two steps.
        versionService.delete(new JiraServiceContextImpl(applicationUser), validationResult);
    }

    /**
     * Creates the accessor when it is first needed and reuses it afterwards, with no
     * synchronization around the null check.
     */
    private VersionBuilderBridge70LazyAccessor builderAccessor() {
        if (builderAccessor == null) {
            builderAccessor = new VersionBuilderBridge70LazyAccessor();
        }
        return builderAccessor;
    }
}
