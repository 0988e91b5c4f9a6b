// Stand-in for Jira's project component.
package com.atlassian.jira.bc.project.component;

import com.atlassian.jira.user.ApplicationUser;

public class ProjectComponent {
    private final Long id;
    private final String name;
    private final ApplicationUser componentLead;

    public ProjectComponent(Long id, String name, ApplicationUser componentLead) {
        this.id = id;
        this.name = name;
        this.componentLead = componentLead;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ApplicationUser getComponentLead() {
        return componentLead;
    }
}
