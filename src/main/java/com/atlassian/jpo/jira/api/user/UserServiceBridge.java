/*
 * User administration: validate-then-act pairs that create and delete users, removal of a user
 * from a group, and lookup of any system administrator.
 */
package com.atlassian.jpo.jira.api.user;

import com.atlassian.jira.bc.user.UserService;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.exception.PermissionException;
import com.atlassian.jira.exception.RemoveException;
import com.atlassian.jira.user.ApplicationUser;
import com.google.common.base.Optional;

public interface UserServiceBridge {
    ApplicationUser createUserNoNotification(UserService.CreateUserValidationResult createUserValidationResult) throws PermissionException, CreateException;

    /**
     * The test expects an empty username or mismatched passwords to be invalid; a valid result
     * goes to createUserNoNotification.
     */
    UserService.CreateUserValidationResult validateCreateUserForSetup(ApplicationUser loggedInUser, String username, String password, String confirmPassword, String email, String fullname);

    UserService.DeleteUserValidationResult validateDeleteUser(ApplicationUser loggedInUser, String username);

    void removeUser(ApplicationUser loggedInUser, UserService.DeleteUserValidationResult deleteUserValidationResult);

    /**
     * The test expects an unknown group name to leave memberships unchanged and not to throw.
     */
    void removeUserFromGroup(ApplicationUser user, String group) throws RemoveException, PermissionException;

    /**
     * The test expects absent until some user is in jira-administrators.
     */
    Optional<ApplicationUser> getSomeSysAdmin();
}
