// Jira stand-in.
package com.atlassian.jira.bc.issue.label;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class LabelService {
    private final IssueManager issueManager;

    public LabelService(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    public SetLabelValidationResult validateSetLabels(ApplicationUser user, Long issueId, Set<String> labels) {
        ErrorCollection errors = new ErrorCollection();
        MutableIssue issue = issueManager.getIssueObject(issueId);
        if (issue == null) {
            errors.addErrorMessage("No issue " + issueId, "NOT_FOUND");
        } else {
            // The labels are already set on the issue during validation, whereas Jira applies them
            // only in setLabels.
            issue.setLabels(new LinkedHashSet<>(labels));
        }
        if (labels.stream().anyMatch(l -> l.contains(" "))) {
            errors.addError("labels", "A label has a space.");
        }
        return new SetLabelValidationResult().with(errors, issue);
    }

    public void setLabels(ApplicationUser user, SetLabelValidationResult result, boolean sendNotification, boolean causeChangeNotification) {
        // causeChangeNotification is ignored here, while Jira's setLabels acts on it.
        issueManager.updateIssue(user, result.get(), EventDispatchOption.DO_NOT_DISPATCH, sendNotification);
    }

    public LabelSuggestionResult getSuggestedLabels(ApplicationUser user, Long issueId, String token) {
        ErrorCollection errors = new ErrorCollection();
        if (issueId != null && issueManager.getIssueObject(issueId) == null) {
            errors.addErrorMessage("No issue " + issueId, "NOT_FOUND");
        }
        return new LabelSuggestionResult().with(errors, issueManager.getIssueObjects(null).stream().filter(i -> !i.getId().equals(issueId))
                .flatMap(i -> i.getLabels().stream()).filter(l -> token == null || l.startsWith(token)).collect(Collectors.toCollection(TreeSet::new)));
    }

    public static class SetLabelValidationResult extends ServiceOutcome<MutableIssue> {
    }

    public static class LabelSuggestionResult extends ServiceOutcome<Set<String>> {
        public Set<String> getSuggestions() {
            return get();
        }
    }
}
