/*
 * Parses JQL, runs a paged search as a user, and pulls out the project ids a query names, either
 * with or without checking the user's permissions.
 */
package com.atlassian.jpo.jira.api.search;

import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.issue.search.SearchException;
import com.atlassian.jira.issue.search.SearchResults;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.web.bean.PagerFilter;
import com.atlassian.query.Query;

import java.util.Set;

public interface SearchServiceBridge {
    SearchResults search(ApplicationUser searcher, Query query, PagerFilter pager) throws SearchException;

    /**
     * Parse errors come back in the result's error collection, not as an exception.
     */
    SearchService.ParseResult parseQuery(ApplicationUser searcher, String query);

    Set<Long> getProjectFromQuery(ApplicationUser applicationUser, Query query);

    Set<Long> getProjectFromQueryWithoutPermissions(Query query);
}
