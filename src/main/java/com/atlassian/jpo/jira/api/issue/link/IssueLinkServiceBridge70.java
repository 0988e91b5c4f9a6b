/*
 * Adapts Jira's issue-link services to the bridge interface for Jira 7 and later. Plain validation
 * and read calls pass straight through to IssueLinkService. The composite operations (add, delete,
 * change type) load issues through IssueService, validate, apply the change, and convert failures
 * into IssueLinkException or IssueLinkValidationException. Link reads by issue id and type changes
 * use IssueLinkManager, and the issue-linking switch comes from ApplicationProperties.
 */
package com.atlassian.jpo.jira.api.issue.link;

import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.bc.issue.link.IssueLinkService;
import com.atlassian.jira.config.properties.ApplicationProperties;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.link.Direction;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;
import com.atlassian.jpo.jira.api.issue.IssueLinkException;
import com.atlassian.jpo.jira.api.issue.IssueLinkValidationException;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.issue.link.IssueLinkServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
public class IssueLinkServiceBridge70 implements IssueLinkServiceBridge {

    private final ApplicationProperties applicationProperties;
    private final IssueLinkService issueLinkService;
    private final IssueLinkManager issueLinkManager;
    private final IssueLinkTypeManager issueLinkTypeManager;
    private final IssueService issueService;

    @Autowired
    public IssueLinkServiceBridge70(ApplicationProperties applicationProperties, IssueLinkService issueLinkService,
                                    IssueLinkManager issueLinkManager, IssueLinkTypeManager issueLinkTypeManager,
                                    IssueService issueService) {
        this.applicationProperties = applicationProperties;
        this.issueLinkService = issueLinkService;
        this.issueLinkManager = issueLinkManager;
        this.issueLinkTypeManager = issueLinkTypeManager;
        this.issueService = issueService;
    }

    @Override
    public IssueLinkService.AddIssueLinkValidationResult validateAddIssueLinks(
            final ApplicationUser user, final Issue issue, final Long issueLinkTypeId, final Direction direction,
            final Collection<String> linkKeys, final boolean excludeSystemLinks) {
        return issueLinkService.validateAddIssueLinks(user, issue, issueLinkTypeId, direction, linkKeys, excludeSystemLinks);
    }

    @Override
    public void addIssueLinks(final ApplicationUser user, final IssueLinkService.AddIssueLinkValidationResult result) {
        issueLinkService.addIssueLinks(user, result);
    }

    @Override
    public IssueLinkService.DeleteIssueLinkValidationResult validateDelete(
            final ApplicationUser user,
            final Issue issue,
            final IssueLink issueLink) {
        return issueLinkService.validateDelete(user, issue, issueLink);
    }

    @Override
    public IssueLinkService.IssueLinkResult getIssueLinks(final ApplicationUser user, final Issue issue) {
        return issueLinkService.getIssueLinks(user, issue);
    }

    @Override
    public List<IssueLink> getIssueLinks(final ApplicationUser user, final Collection<Long> issueLinkIds)
    {
        // Ids whose lookup is invalid (missing or not visible to the user) are skipped silently.
        // The result keeps the input order but can be shorter; for input 10, 11, 12 where 11 is
        // missing, the result holds the links for 10 and 12.
        List<IssueLink> links = Lists.newArrayList();
        for (long id : issueLinkIds) {
            final IssueLinkService.SingleIssueLinkResult issueLink = issueLinkService.getIssueLink(id, user);
            if (issueLink.isValid()) {
                links.add(issueLink.getIssueLink());
            }
        }
        return links;
    }

    @Override
    public List<IssueLink> getIssueLinksForIssue(long realId)
    {
        // Inward links come first, then outward ones. The two lists are concatenated without
        // removing duplicates, and no permission check is made because no user is involved.
        final List<IssueLink> inwardLinks = issueLinkManager.getInwardLinks(realId);
        final List<IssueLink> outwardLinks = issueLinkManager.getOutwardLinks(realId);
        final List<IssueLink> allLinks = Lists.newArrayList();
        allLinks.addAll(inwardLinks);
        allLinks.addAll(outwardLinks);
        return allLinks;
    }

    @Override
    public List<IssueLinkType> getIssueLinkTypes() {
        // The service's collection is copied into a new list, so callers can modify the result
        // without affecting the service.
        return Lists.newArrayList(issueLinkService.getIssueLinkTypes());
    }

    @Override
    public List<IssueLinkType> getIssueLinkTypesIncludingSystemTypes() {
        // Passing false means system link types are not excluded, which is what separates this
        // from getIssueLinkTypes above.
        return Lists.newArrayList(issueLinkTypeManager.getIssueLinkTypes(false));
    }

    @Override
    public List<Long> getIssueLinkTypeIds() {
        // Guava's transform is lazy; wrapping it in Lists.newArrayList reads every id once and
        // returns an independent list.
        return Lists.newArrayList(Iterables.transform(issueLinkService.getIssueLinkTypes(),
                new Function<IssueLinkType, Long>() {

                    @Override
                    public Long apply(final IssueLinkType issueLinkType) {
                        return issueLinkType.getId();
                    }
                }));
    }

    @Override
    public boolean isIssueLinkingEnabled() {
        // Reads the global issue-linking option as a boolean; the other methods here do not check
        // it themselves.
        return applicationProperties.getOption("jira.option.issuelinking");
    }

    @Override
    public long addIssueLink(final ApplicationUser user,
                             final long sourceIssueId,
                             final long targetIssueId,
                             final long issueLinkType)
    throws IssueLinkException,IssueLinkValidationException {
        try {
            // getIssue throws IssueLinkException when either issue cannot be read by the user, so
            // validation never sees a null issue.
            Issue fromIssue = getIssue(user, sourceIssueId);
            Issue toIssue = getIssue(user, targetIssueId);
            // The link is validated outward from the source issue to the target's key. Passing
            // false keeps system link types available.
            IssueLinkService.AddIssueLinkValidationResult validationResult =
                    issueLinkService.validateAddIssueLinks(user, fromIssue, issueLinkType,
                            Direction.OUT, Lists.newArrayList(toIssue.getKey()), false);

            if (!validationResult.isValid()) {
                throw new IssueLinkValidationException(validationResult.getErrorCollection().getErrorMessages());
            }
            issueLinkService.addIssueLinks(user, validationResult);

            // addIssueLinks returns nothing, so the new link's id is read back by its source,
            // target and type.
            IssueLink link = issueLinkManager.getIssueLink(sourceIssueId, targetIssueId, issueLinkType);
            return link.getId();

        } catch (IssueLinkException | IssueLinkValidationException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IssueLinkException(ex);
        }
    }

    @Override
    public boolean deleteIssueLink(ApplicationUser user, long issueLinkId)
            throws IssueLinkException, IssueLinkValidationException
    {
        try {
            IssueLinkService.SingleIssueLinkResult issueLink =
                    issueLinkService.getIssueLink(issueLinkId, user);

            // An unknown or unreadable link id gives false rather than an exception, so callers
            // can tell "nothing to delete" apart from a failed delete.
            if (!issueLink.isValid()) {
                return false;
            }

            // Delete permission is validated against the link's source issue.
            Issue sourceIssue = getIssue(user, issueLink.getIssueLink().getSourceId());

            IssueLinkService.DeleteIssueLinkValidationResult validationResult =
                    issueLinkService.validateDelete(user, sourceIssue, issueLink.getIssueLink());

            if (!validationResult.isValid()) {
                throw new IssueLinkValidationException(validationResult.getErrorCollection().getErrorMessages());
            }

            issueLinkService.delete(validationResult);
            return true;
        } catch(IssueLinkException|IssueLinkValidationException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IssueLinkException(ex);
        }
    }

    @Override
    public boolean replaceWithOtherType(ApplicationUser user, long issueLinkId, long issueLinkType)
            throws IssueLinkException
    {
        try {
            IssueLinkService.SingleIssueLinkResult issueLink =
                    issueLinkService.getIssueLink(issueLinkId, user);

            if (!issueLink.isValid()) {
                return false;
            }

            // The target type is resolved before validation, so an unknown type id fails with
            // IssueLinkException before any permission check.
            IssueLinkType swapLinkType = getTypeForId(issueLinkType);

            // The type change is validated as a delete of the link from its source issue.
            IssueLinkService.DeleteIssueLinkValidationResult validationResult = issueLinkService.validateDelete(
                    user, getIssue(user, issueLink.getIssueLink().getSourceId()), issueLink.getIssueLink());
            if (!validationResult.isValid()) {
                // Unlike the other operations, a validation failure here is an IssueLinkException
                // whose message is the collection's string form, for example "[msg1, msg2]".
                throw new IssueLinkException(String.valueOf(validationResult.getErrorCollection().getErrorMessages()));
            }
            // The link keeps its id and issues; only its type is changed, through the manager and
            // attributed to the user.
            issueLinkManager.changeIssueLinkType(issueLink.getIssueLink(), swapLinkType, user);
            return true;
        } catch(IssueLinkException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IssueLinkException(ex);
        }
    }

    /**
     * Linear search over the types from IssueLinkService; the first type whose id matches is
     * returned, and no match is reported as IssueLinkException.
     */
    private IssueLinkType getTypeForId(long id) throws IssueLinkException {
        for (IssueLinkType type: issueLinkService.getIssueLinkTypes()) {
            if (type.getId() == id) {
                return type;
            }
        }

        throw new IssueLinkException("Issue link type for id " + id + " not found");
    }

    /**
     * Loads an issue as the given user and turns an invalid result into IssueLinkException, so
     * callers receive either a usable issue or a checked exception.
     */
    private Issue getIssue(final ApplicationUser user, long issueId) throws IssueLinkException {
        final IssueService.IssueResult issueResult =
                issueService.getIssue(user, issueId);
        if (!issueResult.isValid()) {
            throw new IssueLinkException("Issue not found.");
        }
        return issueResult.getIssue();
    }

}
