// Jira stand-in.
package com.atlassian.jira.project;

import com.atlassian.jira.user.ApplicationUser;

public class Project {
    private final Long id;
    private final String key;
    private final ApplicationUser lead;

    public Project(Long id, String key, ApplicationUser lead) {
        this.id = id;
        this.key = key;
        this.lead = lead;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public ApplicationUser getLead() {
        return lead;
    }
}
