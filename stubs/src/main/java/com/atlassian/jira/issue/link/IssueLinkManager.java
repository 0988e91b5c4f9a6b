// Jira stand-in.
package com.atlassian.jira.issue.link;

import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class IssueLinkManager {
    private final List<IssueLink> links = new ArrayList<>();
    private long nextId = 10000;

    /**
     * Takes the type object and cannot fail, whereas Jira's createIssueLink takes the type id, a
     * sequence and the acting user, and may throw CreateException.
     */
    public IssueLink createIssueLink(Long sourceId, Long destinationId, IssueLinkType type) {
        IssueLink link = new IssueLink(nextId++, sourceId, destinationId, type);
        links.add(link);
        return link;
    }

    public void removeIssueLink(IssueLink link) {
        links.remove(getIssueLink(link.getId()));
    }

    public IssueLink getIssueLink(Long id) {
        return find(link -> link.getId().equals(id)).stream().findFirst().orElse(null);
    }

    public IssueLink getIssueLink(Long sourceId, Long destinationId, Long typeId) {
        return getOutwardLinks(sourceId).stream().filter(link -> link.getDestinationId().equals(destinationId)
                && link.getIssueLinkType().getId().equals(typeId)).findFirst().orElse(null);
    }

    public List<IssueLink> getInwardLinks(Long issueId) {
        return find(link -> link.getDestinationId().equals(issueId));
    }

    public List<IssueLink> getOutwardLinks(Long issueId) {
        return find(link -> link.getSourceId().equals(issueId));
    }

    public void changeIssueLinkType(IssueLink link, IssueLinkType type, ApplicationUser user) {
        getIssueLink(link.getId()).issueLinkType = type;
    }

    private List<IssueLink> find(Predicate<IssueLink> predicate) {
        return links.stream().filter(predicate).collect(Collectors.toList());
    }
}
