/*
 * Checked exception that keeps the validation messages; its message is String.valueOf of the
 * collection, so a list holding No link type -1 gives the message [No link type -1].
 */
package com.atlassian.jpo.jira.api.issue;

import java.util.Collection;

public class IssueLinkValidationException extends Exception {
    private final Collection<String> errorMessages;

    public IssueLinkValidationException(final Collection<String> errorMessages) {
        super(String.valueOf(errorMessages));
        this.errorMessages = errorMessages;
    }

    public Collection<String> getErrorMessages() {
        return errorMessages;
    }
}
