/*
 * Unwraps a VersionBuilderBridge to the Jira builder inside it; any other implementation makes the
 * cast throw ClassCastException.
 */
package com.atlassian.jpo.jira.api.project.version;

import com.atlassian.jira.bc.project.version.VersionService;

class VersionBuilderBridge70LazyAccessor {

    VersionService.VersionBuilder toVersionBuilder(final VersionBuilderBridge versionBuilderBridge) {
        return ((VersionBuilderBridge70) versionBuilderBridge).versionBuilder;
    }
}
