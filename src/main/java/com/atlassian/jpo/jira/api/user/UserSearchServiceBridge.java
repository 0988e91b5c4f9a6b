/*
 * Finds users by name, capped when maxResults is present; excludes holds the keys of users to
 * leave out.
 */
package com.atlassian.jpo.jira.api.user;

import com.atlassian.jira.user.ApplicationUser;
import com.google.common.base.Optional;

import java.util.Collection;
import java.util.List;

public interface UserSearchServiceBridge {
    List<ApplicationUser> findUsersByName(String query, Optional<Integer> maxResults, Collection<String> excludes);
}
