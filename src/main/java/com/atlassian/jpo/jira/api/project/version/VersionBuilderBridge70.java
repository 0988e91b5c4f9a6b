/*
 * Adapts Jira's VersionService.VersionBuilder to VersionBuilderBridge. Every setter passes its
 * value on to the one wrapped builder and returns this, so a chain of calls keeps filling that
 * same instance.
 */
package com.atlassian.jpo.jira.api.project.version;

import com.atlassian.jira.bc.project.version.VersionService;

import java.util.Date;

class VersionBuilderBridge70 implements VersionBuilderBridge {
    /**
     * Package-private so that VersionBuilderBridge70LazyAccessor can unwrap it; every setter
     * changes it in place.
     */
    final VersionService.VersionBuilder versionBuilder;

    VersionBuilderBridge70(final VersionService.VersionBuilder versionBuilder) {
        this.versionBuilder = versionBuilder;
    }

    @Override
    public VersionBuilderBridge projectId(final Long projectId) {
        // The wrapped builder's return value is dropped; returning this keeps the caller on the
        // bridge type.
        versionBuilder.projectId(projectId);
        return this;
    }

    @Override
    public VersionBuilderBridge name(final String name) {
        versionBuilder.name(name);
        return this;
    }

    @Override
    public VersionBuilderBridge description(final String description) {
        versionBuilder.description(description);
        return this;
    }

    @Override
    public VersionBuilderBridge startDate(final Date startDate) {
        versionBuilder.startDate(startDate);
        return this;
    }

    @Override
    public VersionBuilderBridge releaseDate(final Date releaseDate) {
        versionBuilder.releaseDate(releaseDate);
        return this;
    }
}
