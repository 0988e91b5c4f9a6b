// Jira stand-in.
package com.atlassian.jira.bc.issue.link;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.link.Direction;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class IssueLinkService {
    private final IssueManager issueManager;
    private final IssueLinkManager linkManager;
    private final IssueLinkTypeManager typeManager;

    public IssueLinkService(IssueManager issueManager, IssueLinkManager linkManager, IssueLinkTypeManager typeManager) {
        this.issueManager = issueManager;
        this.linkManager = linkManager;
        this.typeManager = typeManager;
    }

    public AddIssueLinkValidationResult validateAddIssueLinks(ApplicationUser user, Issue issue, Long typeId,
            Direction direction, Collection<String> linkKeys, boolean excludeSystemLinks) {
        ErrorCollection errors = new ErrorCollection();
        IssueLinkType type = typeManager.getIssueLinkType(typeId);
        // User rights are not checked here, while Jira also fails when the user may not link
        // issues.
        if (type == null || excludeSystemLinks && type.isSystemLinkType()) {
            errors.addErrorMessage("No link type " + typeId, "VALIDATION_FAILED");
        }
        List<Long[]> links = new ArrayList<>();
        for (String key : linkKeys) {
            Issue target = issueManager.getIssueObject(key);
            if (target == null) {
                errors.addErrorMessage("No issue " + key, "VALIDATION_FAILED");
            } else {
                links.add(direction == Direction.OUT ? new Long[] {issue.getId(), target.getId()} : new Long[] {target.getId(), issue.getId()});
            }
        }
        return new AddIssueLinkValidationResult().with(errors, () -> links.forEach(l -> linkManager.createIssueLink(l[0], l[1], type)));
    }

    public void addIssueLinks(ApplicationUser user, AddIssueLinkValidationResult result) {
        result.get().run();
    }

    public DeleteIssueLinkValidationResult validateDelete(ApplicationUser user, Issue issue, IssueLink link) {
        // Only a null user fails, with the message "No permission to link issues", while Jira
        // checks the user's link permission.
        return new DeleteIssueLinkValidationResult().found(user == null ? null : link, "permission to link issues");
    }

    public void delete(DeleteIssueLinkValidationResult result) {
        linkManager.removeIssueLink(result.get());
    }

    public IssueLinkResult getIssueLinks(ApplicationUser user, Issue issue) {
        List<IssueLink> links = linkManager.getInwardLinks(issue.getId());
        links.addAll(linkManager.getOutwardLinks(issue.getId()));
        return new IssueLinkResult().with(new ErrorCollection(), links);
    }

    public SingleIssueLinkResult getIssueLink(Long id, ApplicationUser user) {
        return new SingleIssueLinkResult().found(linkManager.getIssueLink(id), "issue link " + id);
    }

    public Collection<IssueLinkType> getIssueLinkTypes() {
        return typeManager.getIssueLinkTypes(true);
    }

    public static class AddIssueLinkValidationResult extends ServiceOutcome<Runnable> {
    }

    public static class SingleIssueLinkResult extends ServiceOutcome<IssueLink> {
        public IssueLink getIssueLink() {
            return get();
        }
    }

    public static class DeleteIssueLinkValidationResult extends SingleIssueLinkResult {
    }

    public static class IssueLinkResult extends ServiceOutcome<List<IssueLink>> {
        public List<IssueLink> getLinkCollection() {
            return get();
        }
    }
}
