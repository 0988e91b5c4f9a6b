// Jira stand-in.
package com.atlassian.jira.security.groups;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class GroupManager {
    private final Map<Group, Set<ApplicationUser>> members = new LinkedHashMap<>();

    public Group createGroup(String name) {
        Group group = new Group(name);
        members.putIfAbsent(group, new LinkedHashSet<>());
        return group;
    }

    public Collection<Group> getAllGroups() {
        return new ArrayList<>(members.keySet());
    }

    public Group getGroup(String name) {
        return members.containsKey(new Group(name)) ? new Group(name) : null;
    }

    public Collection<Group> getGroupsForUser(ApplicationUser user) {
        return members.keySet().stream().filter(g -> members.get(g).contains(user)).collect(Collectors.toList());
    }

    public void addUserToGroup(ApplicationUser user, Group group) {
        if (!members.containsKey(group)) {
            throw new IllegalArgumentException("No group " + group.getName());
        }
        members.get(group).add(user);
    }

    public void removeUserFromGroup(ApplicationUser user, Group group) {
        members.getOrDefault(group, new LinkedHashSet<>()).remove(user);
    }
}
