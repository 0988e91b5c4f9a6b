/*
 * Archives or unarchives a version, and moves a version so it sits after another one, given by id.
 */
package com.atlassian.jpo.jira.api.project.version;

import com.atlassian.jira.project.version.Version;

public interface VersionManagerBridge {
    void archiveVersion(Version version, boolean isArchived);

    void moveVersionAfter(Version version, long anchorVersionId);
}
