/*
 * Sets an issue's labels and suggests labels, and both calls throw IssueLabelServiceException; the
 * test expects a label that contains a space to be rejected.
 */
package com.atlassian.jpo.jira.api.issue.labels;

import com.atlassian.jira.user.ApplicationUser;
import com.google.common.base.Optional;

import java.util.Set;

public interface IssueLabelServiceBridge {
    void setLabels(ApplicationUser user, long issueId, Set<String> labels) throws IssueLabelServiceException;

    Set<String> getSuggestedLabels(ApplicationUser user, Optional<Long> issueId, Optional<String> searchString) throws IssueLabelServiceException;
}
