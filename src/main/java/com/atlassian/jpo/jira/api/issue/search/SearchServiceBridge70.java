/*
 * Adapts Jira's search service to the SearchServiceBridge interface and is marked as supporting
 * version 7.0 and up. Searching and JQL parsing are passed straight through to the injected
 * service. Both project-lookup methods funnel into one private helper that computes the query
 * context, either for a given user or with no user, and gathers the project ids from every
 * project/issue-type context into a set.
 */
package com.atlassian.jpo.jira.api.issue.search;

import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.issue.search.SearchException;
import com.atlassian.jira.issue.search.SearchResults;
import com.atlassian.jira.jql.context.QueryContext;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.web.bean.PagerFilter;
import com.atlassian.jpo.apis.SupportedVersions;
import com.atlassian.jpo.jira.api.search.SearchServiceBridge;
import com.atlassian.query.Query;
import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component ("com.atlassian.jpo.jira.api.issue.search.SearchServiceBridge70")
@SupportedVersions (minInclusive = "7.0")
public class SearchServiceBridge70 implements SearchServiceBridge
{

    private final SearchService searchService;

    @Autowired
    public SearchServiceBridge70 (SearchService searchService)
    {
        this.searchService = searchService;
    }

    @Override
    public SearchResults search (ApplicationUser searcher, Query query, PagerFilter pager) throws SearchException
    {
        return searchService.search (searcher, query, pager);
    }

    @Override
    public SearchService.ParseResult parseQuery (ApplicationUser searcher, String query)
    {
        return searchService.parseQuery (searcher, query);
    }

    @Override
    public Set<Long> getProjectFromQuery (ApplicationUser applicationUser, Query query)
    {
        return getProjectFromQuery (Optional.of (applicationUser), query);
    }

    @Override
    public Set<Long> getProjectFromQueryWithoutPermissions (Query query)
    {
        // The absent Optional becomes null inside the helper, so the query context is computed
        // without any user.
        return getProjectFromQuery (Optional.<ApplicationUser>absent (), query);
    }

    // Returns a fresh mutable set on each call; it is empty when the query context holds no
    // project/issue-type contexts.
    private Set<Long> getProjectFromQuery (Optional<ApplicationUser> user, Query query)
    {
        QueryContext queryContext = searchService.getQueryContext (user.orNull (), query);
        // A hash set is used because the same project can appear in several contexts, for example
        // once per issue type, and should be reported only once.
        Set<Long> projectIds = Sets.newHashSet ();
        for (QueryContext.ProjectIssueTypeContexts contexts : queryContext.getProjectIssueTypeContexts ())
        {
            projectIds.addAll (contexts.getProjectIdInList ());
        }
        return projectIds;
    }
}
