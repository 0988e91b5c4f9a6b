/*
 * Adapts Jira's user service, user utilities and group manager to the UserServiceBridge interface
 * and is marked as supporting version 7.0 and up. Most methods delegate directly. User creation
 * adds a follow-up step that places the new user in the core application's default groups. Group
 * removal resolves the group name first, and the system-admin lookup reduces a collection to at
 * most one user.
 */
package com.atlassian.jpo.jira.api.user;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.application.ApplicationKeys;
import com.atlassian.jira.application.ApplicationRoleManager;
import com.atlassian.jira.bc.user.UserService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.exception.PermissionException;
import com.atlassian.jira.exception.RemoveException;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserUtil;
import com.atlassian.jpo.apis.SupportedVersions;
import com.atlassian.pocketknife.api.logging.Log;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component ("com.atlassian.jpo.jira.api.user.UserServiceBridge70")
@SupportedVersions (minInclusive = "7.0")
public class UserServiceBridge70 implements UserServiceBridge
{
    // Used only to report per-group failures during user creation.
    private static final Log LOGGER = Log.with (UserServiceBridge70.class);

    private final UserService userService;
    private final UserUtil userUtil;
    private final GroupManager groupManager;

    @Autowired
    public UserServiceBridge70 (UserService userService, UserUtil userUtil, GroupManager groupManager)
    {
        this.userService = userService;
        this.userUtil = userUtil;
        this.groupManager = groupManager;
    }

    @Override
    public ApplicationUser createUserNoNotification (UserService.CreateUserValidationResult createUserValidationResult)
            throws PermissionException, CreateException
    {
        ApplicationUser user = userService.createUserNoNotification (createUserValidationResult);
        // The role manager is looked up from the component registry at call time instead of being
        // injected through the constructor like the other collaborators.
        ApplicationRoleManager applicationRoleManager = ComponentAccessor.getComponent (ApplicationRoleManager.class);

        // Add the new user to the default groups of the core application
        Set<Group> defaultGroups = applicationRoleManager.getDefaultGroups (ApplicationKeys.CORE);
        // Each default group is attempted independently, so a failure for one group is logged and
        // the loop moves on. The user stays created even if some or all group additions fail.
        for (Group defaultGroup : defaultGroups)
        {
            try
            {
                groupManager.addUserToGroup (user, defaultGroup);
            }
            catch (Exception e)
            {
                // Any exception is swallowed here, so callers cannot tell from the return value
                // whether group membership was applied.
                LOGGER.warnDebug (e, "Unable to add user to group.");
            }
        }

        return user;
    }

    @Override
    public UserService.CreateUserValidationResult validateCreateUserForSetup (ApplicationUser loggedInUser, String username, String password, String confirmPassword, String email, String fullname)
    {
        return userService.validateCreateUserForSetup (loggedInUser, username, password, confirmPassword, email, fullname);
    }

    @Override
    public UserService.DeleteUserValidationResult validateDeleteUser (ApplicationUser loggedInUser, String username)
    {
        return userService.validateDeleteUser (loggedInUser, username);
    }

    @Override
    public void removeUser (ApplicationUser loggedInUser, UserService.DeleteUserValidationResult deleteUserValidationResult)
    {
        userService.removeUser (loggedInUser, deleteUserValidationResult);
    }

    @Override
    public void removeUserFromGroup (ApplicationUser user, String group) throws RemoveException, PermissionException
    {
        // The name is resolved to a group object first, because the removal utility takes a group
        // rather than a name.
        Group groupObject = groupManager.getGroup (group);
        // An unknown group name is ignored silently rather than raising RemoveException.
        if (groupObject != null)
        {
            userUtil.removeUserFromGroup (groupObject, user);
        }
    }

    @Override
    public Optional<ApplicationUser> getSomeSysAdmin ()
    {
        Collection<ApplicationUser> sysAdmins = userUtil.getJiraSystemAdministrators ();
        // A null or empty administrator collection both map to absent, so callers only ever have
        // to check the Optional.
        if (sysAdmins == null || sysAdmins.isEmpty ())
        {
            return Optional.absent ();
        }
        // Picks the first administrator in the collection's iteration order. fromNullable still
        // yields absent if that first element is null.
        return Optional.fromNullable (Iterables.getFirst (sysAdmins, null));
    }
}
