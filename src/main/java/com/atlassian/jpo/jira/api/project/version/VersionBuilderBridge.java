/*
 * Fluent version builder: each setter returns a builder so calls chain, and the finished builder
 * goes to VersionServiceBridge for validation.
 */
package com.atlassian.jpo.jira.api.project.version;

import java.util.Date;

public interface VersionBuilderBridge {
    VersionBuilderBridge projectId(Long projectId);

    VersionBuilderBridge name(String name);

    VersionBuilderBridge description(String description);

    VersionBuilderBridge startDate(Date startDate);

    VersionBuilderBridge releaseDate(Date releaseDate);
}
