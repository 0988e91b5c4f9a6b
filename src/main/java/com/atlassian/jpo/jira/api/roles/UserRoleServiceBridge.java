/*
 * Answers isRenaissanceEnabled and whether a user holds the software application role.
 */
package com.atlassian.jpo.jira.api.roles;

import com.atlassian.jira.user.ApplicationUser;

public interface UserRoleServiceBridge {
    boolean isRenaissanceEnabled();

    boolean hasSoftwareRole(ApplicationUser user);
}
