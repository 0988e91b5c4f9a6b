// Jira stand-in.
package com.atlassian.jira.user.util;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class UserUtil {
    private final Map<String, ApplicationUser> users = new LinkedHashMap<>();
    private final GroupManager groupManager;
    private long nextId = 10000;

    public UserUtil(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public ApplicationUser getUserByName(String name) {
        return name == null ? null : users.get(name);
    }

    public Collection<ApplicationUser> getUsers() {
        return new ArrayList<>(users.values());
    }

    public ApplicationUser createUser(String name, String displayName, String password) {
        ApplicationUser user = new ApplicationUser("JIRAUSER" + nextId++, name, displayName, password);
        users.put(name, user);
        return user;
    }

    public void removeUser(ApplicationUser user) {
        users.remove(user.getName());
        groupManager.getGroupsForUser(user).forEach(group -> groupManager.removeUserFromGroup(user, group));
    }

    public void removeUserFromGroup(Group group, ApplicationUser user) {
        groupManager.removeUserFromGroup(user, group);
    }

    public Collection<ApplicationUser> getJiraSystemAdministrators() {
        // Counts only members of the group named jira-administrators, whereas Jira finds users
        // through the system administrator global permission, whichever groups hold it.
        return users.values().stream().filter(u -> groupManager.getGroupsForUser(u).contains(new Group("jira-administrators")))
                .collect(Collectors.toList());
    }
}
