// Jira stand-in.
package com.atlassian.jira.issue.link;

public class IssueLink {
    private final Long id;
    private final Long sourceId;
    private final Long destinationId;
    IssueLinkType issueLinkType;

    IssueLink(Long id, Long sourceId, Long destinationId, IssueLinkType issueLinkType) {
        this.id = id;
        this.sourceId = sourceId;
        this.destinationId = destinationId;
        this.issueLinkType = issueLinkType;
    }

    public Long getId() {
        return id;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public Long getDestinationId() {
        return destinationId;
    }

    public IssueLinkType getIssueLinkType() {
        return issueLinkType;
    }
}
