/*
 * Reads groups: a user's groups, the group names that match a query minus excludes up to
 * maxResults, and the given names that have no group.
 */
package com.atlassian.jpo.jira.api.group;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface GroupManagerBridge {
    Collection<Group> getGroupsForUser(ApplicationUser user);

    List<String> listGroups(String query, Collection<String> excludes, int maxResults);

    Set<String> filterNonExistingGroupNames(Set<String> names);
}
