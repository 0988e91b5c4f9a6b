/*
 * Adapts Jira's LabelService to the bridge interface. Each method asks the service first and turns
 * an invalid result into IssueLabelServiceException carrying the service's error collection, so
 * callers see one checked exception type.
 */
package com.atlassian.jpo.jira.api.issue.labels;

import com.atlassian.jira.bc.issue.label.LabelService;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;
import com.google.common.base.Optional;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.issue.labels.IssueLabelServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
class IssueLabelServiceBridge70 implements IssueLabelServiceBridge {
    private final LabelService labelService;

    @Autowired
    IssueLabelServiceBridge70(LabelService labelService) {
        this.labelService = labelService;
    }

    @Override
    public void setLabels(final ApplicationUser user, final long issueId, final Set<String> labels)
            throws IssueLabelServiceException {
        // Setting labels is two-phase: the validation result is the object setLabels consumes, so
        // the write happens only after it reports valid.
        LabelService.SetLabelValidationResult setLabelValidationResult = labelService.validateSetLabels(
                user, issueId, labels);
        if (!setLabelValidationResult.isValid()) {
            throw new IssueLabelServiceException(setLabelValidationResult.getErrorCollection());
        }
        // Both flags are true, so the label change requests notifications and a change
        // notification as part of the update.
        labelService.setLabels(user, setLabelValidationResult, true, true);
    }

    @Override
    public Set<String> getSuggestedLabels(final ApplicationUser user, final Optional<Long> issueId, final Optional<String> searchString)
            throws IssueLabelServiceException {
        // Absent Optionals become nulls here, so the service receives null for a missing issue id
        // or search string and applies its own defaults.
        LabelService.LabelSuggestionResult suggestedLabels = labelService.getSuggestedLabels(
                user, issueId.orNull(), searchString.orNull());
        if (!suggestedLabels.isValid()) {
            throw new IssueLabelServiceException(suggestedLabels.getErrorCollection());
        }
        return suggestedLabels.getSuggestions();
    }
}
