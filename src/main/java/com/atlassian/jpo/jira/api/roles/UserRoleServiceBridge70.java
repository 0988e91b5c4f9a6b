/*
 * Reports two facts about users: a flag that is fixed to true, and whether a given user may use
 * the application keyed jira-software. The authorization service for that check is fetched from
 * the component accessor on each call.
 */
package com.atlassian.jpo.jira.api.roles;

import com.atlassian.application.api.ApplicationKey;
import com.atlassian.jira.application.ApplicationAuthorizationService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;

import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.roles.UserRoleServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
public class UserRoleServiceBridge70 implements UserRoleServiceBridge {

    public boolean isRenaissanceEnabled() {
        // The value is fixed with no lookup, so callers never see false.
        return true;
    }

    public boolean hasSoftwareRole(ApplicationUser user) {
        // check whether the user may use the JIRA Software application
        ApplicationAuthorizationService applicationAuthorizationService =
                ComponentAccessor.getComponent(ApplicationAuthorizationService.class);

        // The key is rebuilt from the same fixed string on every call.
        final ApplicationKey SOFTWARE_KEY = ApplicationKey.valueOf("jira-software");

        return applicationAuthorizationService.canUseApplication(user, SOFTWARE_KEY);
    }
}
