/*
 * Adapts Jira 7.0+ group lookups for callers that go through GroupManagerBridge, delegating each
 * query to Jira's GroupManager. listGroups does a case-insensitive substring search over all group
 * names, skipping excluded names and stopping at a result cap. filterNonExistingGroupNames
 * compares the given names against a freshly built set of every existing group name. The class
 * holds no state beyond the injected manager, so its methods can be called in any order.
 */
package com.atlassian.jpo.jira.api.group;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;
import com.atlassian.pocketknife.api.logging.Log;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.group.GroupManagerBridge70")
@SupportedVersions(minInclusive = "7.0")
public class GroupManagerBridge70 implements GroupManagerBridge {

    private static final Log LOGGER = Log.with(GroupManagerBridge70.class);

    private final GroupManager groupManager;

    @Autowired
    public GroupManagerBridge70(final GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    @Override
    public Collection<Group> getGroupsForUser(final ApplicationUser user) {
        return groupManager.getGroupsForUser(user);
    }

    @Override
    public List<String> listGroups(final String query, final Collection<String> excludes, int maxResults) {
        Preconditions.checkNotNull(query);
        Preconditions.checkNotNull(excludes);
        LOGGER.debug("list groups for query: %s, excluding %s (max %d)", query, Joiner.on(",").join(excludes), maxResults);


        // Results keep the iteration order of getAllGroups. For example, query "dev", excludes
        // {"devops"}, maxResults 5 and groups Developers, devops, admins give [Developers].
        final List<String> matchingGroupNames = Lists.newArrayList();
        for (final Group group : groupManager.getAllGroups()) {
            // The cap is checked before each group, so a maxResults of 0 returns an empty list at
            // once. A negative value never equals the size, so there is no limit.
            if (matchingGroupNames.size() == maxResults) {
                break;
            }
            // Both sides are lower-cased, so "DEV" matches "Developers".
            if (group.getName().toLowerCase().contains(query.toLowerCase())) {
                // Exclusion uses the excludes collection's own contains on the unmodified name, so
                // it is not lower-cased like the query match.
                if (!excludes.contains(group.getName())) {
                    matchingGroupNames.add(group.getName());
                }
            }
        }
        LOGGER.debug("found groups: %s", Joiner.on(",").join(matchingGroupNames));
        return matchingGroupNames;
    }

    @Override
    public Set<String> filterNonExistingGroupNames(final Set<String> names) {
        Preconditions.checkNotNull(names);
        LOGGER.debug("filter non existing group names: %s", Joiner.on(",").join(names));

        // Guava's Sets.difference returns an unmodifiable view over names minus the existing
        // names. For example, {a, x} with existing groups {a, b} gives {x}.
        final Set<String> result = Sets.difference(names, getExistingGroupNames());

        LOGGER.debug("found %d non existing group names: %s", result.size(), Joiner.on(",").join(result));
        return result;
    }

    /**
     * Loads every group on each call so the comparison reflects current Jira state.
     */
    private Set<String> getExistingGroupNames() {
        final Collection<Group> groups = groupManager.getAllGroups();
        Set<String> names = Sets.newHashSetWithExpectedSize(groups.size());

        for (Group group : groups) {
            names.add(group.getName());
        }
        return names;
    }
}
