// Jira stand-in.
package com.atlassian.jira.exception;

public class RemoveException extends Exception {
}
