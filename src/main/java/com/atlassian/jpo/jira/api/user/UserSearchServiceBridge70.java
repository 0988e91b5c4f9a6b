/*
 * Finds active users who match a query, drops those whose keys are in an exclusion collection, and
 * applies an optional cap. The search is widened by the number of exclusions, the hits are
 * filtered by key, and the result is then trimmed back to the cap.
 */
package com.atlassian.jpo.jira.api.user;

import com.atlassian.jira.bc.user.search.UserSearchParams;
import com.atlassian.jira.bc.user.search.UserSearchService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.user.UserSearchServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
public class UserSearchServiceBridge70 implements UserSearchServiceBridge {
    @Override
    public List<ApplicationUser> findUsersByName(String query, Optional<Integer> maxResults, Collection<String> excludes) {
        UserSearchService userSearchService = ComponentAccessor.getComponent(UserSearchService.class);

        // A null collection acts as empty, and the set folds duplicates so that the size added
        // below counts each key once.
        final Set<String> excludesHash = excludes != null
                ? Sets.newHashSet(excludes)
                : Sets.<String>newHashSet();

        UserSearchParams.Builder params = UserSearchParams.builder();
        params
                .allowEmptyQuery(true)
                .includeActive(true)
                .includeInactive(false);

        // widen the search so that maxResults still holds once the excluded users are filtered out
        if (maxResults.isPresent()) {
            // For example, a cap of 10 with 3 exclusions requests 13, so 10 can remain even if all
            // 3 are among the hits.
            params.maxResults(maxResults.get() + excludesHash.size());
        }

        final List<ApplicationUser> matchingUsers = userSearchService.findUsers(query, params.build());

        // With no exclusions, the service's list is returned as is and the cap is left to the
        // service.
        if (excludesHash.size() > 0) {
            Iterable<ApplicationUser> nonExcludedUsers = Iterables.filter(matchingUsers, new Predicate<ApplicationUser>() {
                @Override
                public boolean apply(final ApplicationUser applicationUser) {
                    // Exclusions are matched on the user key.
                    return !excludesHash.contains(applicationUser.getKey());
                }
            });

            if (maxResults.isPresent()) {
                // The filter is lazy, and copying it here runs the filter and trims the result to
                // the caller's cap.
                return Lists.newArrayList(Iterables.limit(nonExcludedUsers, maxResults.get()));
            } else {
                return Lists.newArrayList(nonExcludedUsers);
            }
        } else {
            return matchingUsers;
        }
    }
}
