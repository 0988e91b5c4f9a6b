/*
 * Forwards version archiving and reordering to the injected VersionManager with no added logic, so
 * each call's effects and failures are exactly the manager's.
 */
package com.atlassian.jpo.jira.api.project.version;

import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jpo.apis.SupportedVersions;

import javax.annotation.Nonnull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.project.version.VersionManagerBridge70")
@SupportedVersions(minInclusive = "7.0")
public class VersionManagerBridge70 implements VersionManagerBridge {

    private final VersionManager versionManager;

    @Autowired
    public VersionManagerBridge70(VersionManager versionManager) {
        this.versionManager = versionManager;
    }

    @Override
    public void archiveVersion(@Nonnull Version version, boolean isArchived) {
        // One call serves both directions, so passing false is forwarded to the manager rather
        // than rejected.
        versionManager.archiveVersion(version, isArchived);
    }

    @Override
    public void moveVersionAfter(Version version, long anchorVersionId) {
        // The anchor id is a primitive long, so a caller cannot pass null for it.
        versionManager.moveVersionAfter(version, anchorVersionId);
    }
}
