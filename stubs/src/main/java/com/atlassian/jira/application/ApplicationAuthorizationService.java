// Stand-in: a user may use an application when in one of its default groups.
package com.atlassian.jira.application;

import com.atlassian.application.api.ApplicationKey;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Collections;

import org.springframework.stereotype.Component;

@Component
public class ApplicationAuthorizationService {
    private final ApplicationRoleManager roleManager;
    private final GroupManager groupManager;

    public ApplicationAuthorizationService(ApplicationRoleManager roleManager, GroupManager groupManager) {
        this.roleManager = roleManager;
        this.groupManager = groupManager;
    }

    public boolean canUseApplication(ApplicationUser user, ApplicationKey key) {
        return !Collections.disjoint(groupManager.getGroupsForUser(user), roleManager.getDefaultGroups(key));
    }
}
