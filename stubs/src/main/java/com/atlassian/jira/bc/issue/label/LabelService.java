// Stand-in for Jira's label service.
package com.atlassian.jira.bc.issue.label;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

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
            issue.setLabels(new LinkedHashSet<>(labels));
        }
        for (String label : labels) {
            if (label.contains(" ")) {
                errors.addError("labels", "The label '" + label + "' contains spaces.");
            }
        }
        return new SetLabelValidationResult(errors, issue);
    }

    public void setLabels(ApplicationUser user, SetLabelValidationResult result, boolean sendNotification, boolean causeChangeNotification) {
        issueManager.updateIssue(user, result.get(), EventDispatchOption.DO_NOT_DISPATCH, sendNotification);
    }

    public LabelSuggestionResult getSuggestedLabels(ApplicationUser user, Long issueId, String token) {
        ErrorCollection errors = new ErrorCollection();
        if (issueId != null && issueManager.getIssueObject(issueId) == null) {
            errors.addErrorMessage("No issue " + issueId, "NOT_FOUND");
        }
        Set<String> suggestions = new TreeSet<>();
        for (Issue issue : issueManager.getIssueObjects(null)) {
            if (!issue.getId().equals(issueId)) {
                issue.getLabels().stream().filter(l -> token == null || l.startsWith(token)).forEach(suggestions::add);
            }
        }
        return new LabelSuggestionResult(errors, suggestions);
    }

    public static class SetLabelValidationResult extends ServiceOutcome<MutableIssue> {
        SetLabelValidationResult(ErrorCollection errors, MutableIssue issue) {
            super(errors, issue);
        }
    }

    public static class LabelSuggestionResult extends ServiceOutcome<Set<String>> {
        LabelSuggestionResult(ErrorCollection errors, Set<String> suggestions) {
            super(errors, suggestions);
        }

        public Set<String> getSuggestions() {
            return get();
        }
    }
}
