/*
 * Checked exception for failed link operations, built from either a message or a cause.
 */
package com.atlassian.jpo.jira.api.issue;

public class IssueLinkException extends Exception {
    public IssueLinkException(final String message) {
        super(message);
    }

    public IssueLinkException(final Throwable cause) {
        super(cause);
    }
}
