// Stand-in for Jira's permissions: a user may browse every project, no user none.
package com.atlassian.jira.permission;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class PermissionSchemeManager {
    public final Map<String, Boolean> schemeEntities = new ConcurrentHashMap<>();

    public boolean canBrowse(ApplicationUser user, Project project) {
        return schemeEntities.computeIfAbsent((user == null ? "" : user.getKey()) + ":" + project.getId(), k -> user != null);
    }

    public void flushSchemeEntities() {
        schemeEntities.clear();
    }
}
