/*
 * Produces a Lucene Query for the current user by passing the logged-in user from the
 * authentication context to the injected permissions filter generator.
 */
package com.atlassian.jpo.jira.api.lucene;

import com.atlassian.jira.issue.search.parameters.lucene.PermissionsFilterGenerator;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jpo.apis.SupportedVersions;

import org.apache.lucene.search.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.lucene.JiraLuceneQueryUtilities70")
@SupportedVersions(minInclusive = "7.0")
public class JiraLuceneQueryUtilities70 implements JiraLuceneQueryUtilities {

    private final JiraAuthenticationContext authenticationContext;
    private final PermissionsFilterGenerator filterGenerator;

    @Autowired
    public JiraLuceneQueryUtilities70(final JiraAuthenticationContext authenticationContext,
                                      final PermissionsFilterGenerator filterGenerator) {
        this.authenticationContext = authenticationContext;
        this.filterGenerator = filterGenerator;
    }

    @Override
    public Query getProjectPermissionQueryForCurrentUser() {
        // The user is read on each call rather than stored, so the query follows whoever is logged
        // in at call time, and what a null user yields is left to the generator.
        return filterGenerator.getQuery(authenticationContext.getLoggedInUser());
    }
}
