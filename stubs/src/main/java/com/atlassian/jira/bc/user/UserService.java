// Jira stand-in.
package com.atlassian.jira.bc.user;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserUtil;
import com.atlassian.jira.util.ErrorCollection;

import org.springframework.stereotype.Component;

@Component
public class UserService {
    private final UserUtil userUtil;

    public UserService(UserUtil userUtil) {
        this.userUtil = userUtil;
    }

    public CreateUserValidationResult validateCreateUserForSetup(ApplicationUser loggedInUser, String username,
            String password, String confirmPassword, String email, String fullname) {
        ErrorCollection errors = new ErrorCollection();
        // Email and full name go unchecked here, whereas Jira's validation also rejects a missing
        // email or full name.
        if (username == null || username.isEmpty() || userUtil.getUserByName(username) != null) {
            errors.addError("username", "Username is empty or taken.");
        }
        if (password == null || !password.equals(confirmPassword)) {
            errors.addError("confirm", "The passwords do not match.");
        }
        return new CreateUserValidationResult().with(errors, new String[] {username, fullname, password});
    }

    public ApplicationUser createUserNoNotification(CreateUserValidationResult result) {
        return userUtil.createUser(result.get()[0], result.get()[1], result.get()[2]);
    }

    public DeleteUserValidationResult validateDeleteUser(ApplicationUser loggedInUser, String username) {
        // loggedInUser is ignored here, while Jira checks that user's permission to delete.
        return new DeleteUserValidationResult().found(userUtil.getUserByName(username), "user " + username);
    }

    public void removeUser(ApplicationUser loggedInUser, DeleteUserValidationResult result) {
        userUtil.removeUser(result.get());
    }

    public static class CreateUserValidationResult extends ServiceOutcome<String[]> {
    }

    public static class DeleteUserValidationResult extends ServiceOutcome<ApplicationUser> {
    }
}
