/*
 * Wraps a Jira ErrorCollection. The message joins the map of field errors and the general messages
 * with a space, and the collection stays available so callers can read the errors field by field.
 * A null collection fails with NullPointerException in the constructor.
 */
package com.atlassian.jpo.jira.api.issue.labels;

import com.atlassian.jira.util.ErrorCollection;

public class IssueLabelServiceException extends Exception {
    private final ErrorCollection errorCollection;

    public IssueLabelServiceException(final ErrorCollection errorCollection) {
        super(errorCollection.getErrors() + " " + errorCollection.getErrorMessages());
        this.errorCollection = errorCollection;
    }

    public ErrorCollection getErrorCollection() {
        return errorCollection;
    }
}
