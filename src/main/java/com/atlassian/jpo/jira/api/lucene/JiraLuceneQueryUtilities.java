/*
 * Builds a Lucene query over the projects visible to the current user.
 */
package com.atlassian.jpo.jira.api.lucene;

import org.apache.lucene.search.Query;

public interface JiraLuceneQueryUtilities {
    Query getProjectPermissionQueryForCurrentUser();
}
