// Jira stand-in.
package com.atlassian.jira.exception;

public class PermissionException extends Exception {
}
