/*
 * Issue link operations in two styles: validate-then-act pairs that pass Jira's validation results
 * through, and id-based calls that report problems as IssueLinkException or
 * IssueLinkValidationException. Link types can be listed with or without the system types.
 */
package com.atlassian.jpo.jira.api.issue.link;

import com.atlassian.jira.bc.issue.link.IssueLinkService;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.link.Direction;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.jira.api.issue.IssueLinkException;
import com.atlassian.jpo.jira.api.issue.IssueLinkValidationException;

import java.util.Collection;
import java.util.List;

public interface IssueLinkServiceBridge {
    /**
     * The result goes unchanged to addIssueLinks; the test adds an inward Blocks link from B-1 to
     * a1 this way.
     */
    IssueLinkService.AddIssueLinkValidationResult validateAddIssueLinks(ApplicationUser user, Issue issue, Long issueLinkTypeId, Direction direction, Collection<String> linkKeys, boolean excludeSystemLinks);

    void addIssueLinks(ApplicationUser user, IssueLinkService.AddIssueLinkValidationResult result);

    IssueLinkService.DeleteIssueLinkValidationResult validateDelete(ApplicationUser user, Issue issue, IssueLink issueLink);

    IssueLinkService.IssueLinkResult getIssueLinks(ApplicationUser user, Issue issue);

    List<IssueLink> getIssueLinks(ApplicationUser user, Collection<Long> issueLinkIds);

    List<IssueLink> getIssueLinksForIssue(long realId);

    List<IssueLinkType> getIssueLinkTypes();

    List<IssueLinkType> getIssueLinkTypesIncludingSystemTypes();

    List<Long> getIssueLinkTypeIds();

    boolean isIssueLinkingEnabled();

    /**
     * Returns the new link's id; the test expects IssueLinkValidationException for an unknown type
     * and IssueLinkException for an unknown target.
     */
    long addIssueLink(ApplicationUser user, long sourceIssueId, long targetIssueId, long issueLinkType) throws IssueLinkException, IssueLinkValidationException;

    /**
     * The test expects true on the first delete and false once the link is gone.
     */
    boolean deleteIssueLink(ApplicationUser user, long issueLinkId) throws IssueLinkException, IssueLinkValidationException;

    boolean replaceWithOtherType(ApplicationUser user, long issueLinkId, long issueLinkType) throws IssueLinkException;
}
