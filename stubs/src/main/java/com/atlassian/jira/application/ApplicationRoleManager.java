// Jira stand-in.
package com.atlassian.jira.application;

import com.atlassian.application.api.ApplicationKey;
import com.atlassian.crowd.embedded.api.Group;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class ApplicationRoleManager {
    private final Map<ApplicationKey, Set<Group>> defaultGroups = new HashMap<>();

    public Set<Group> getDefaultGroups(ApplicationKey key) {
        return defaultGroups.getOrDefault(key, Collections.emptySet());
    }

    public void setDefaultGroups(ApplicationKey key, Set<Group> groups) {
        defaultGroups.put(key, groups);
    }
}
