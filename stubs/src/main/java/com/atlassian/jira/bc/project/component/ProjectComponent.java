// Jira stand-in.
package com.atlassian.jira.bc.project.component;

import com.atlassian.jira.user.ApplicationUser;

public class ProjectComponent {
    private final Long id;
    private final ApplicationUser componentLead;

    public ProjectComponent(Long id, ApplicationUser componentLead) {
        this.id = id;
        this.componentLead = componentLead;
    }

    public Long getId() {
        return id;
    }

    public ApplicationUser getComponentLead() {
        return componentLead;
    }
}
