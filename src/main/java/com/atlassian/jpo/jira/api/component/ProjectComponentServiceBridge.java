/*
 * Creates a component in a project and returns its id, and finds a component by id; the test
 * expects absent for id -1.
 */
package com.atlassian.jpo.jira.api.component;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.user.ApplicationUser;
import com.google.common.base.Optional;

public interface ProjectComponentServiceBridge {
    long create(ApplicationUser user, long projectId, String name);

    Optional<ProjectComponent> find(ApplicationUser user, long componentId);
}
