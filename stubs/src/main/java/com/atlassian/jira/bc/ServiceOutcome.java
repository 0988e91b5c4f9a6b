// Stand-in for Jira's service outcome, also the base of the stand-in's result classes.
package com.atlassian.jira.bc;

import com.atlassian.jira.util.ErrorCollection;

public class ServiceOutcome<T> {
    private final ErrorCollection errorCollection;
    private final T value;

    public ServiceOutcome(ErrorCollection errorCollection, T value) {
        this.errorCollection = errorCollection;
        this.value = value;
    }

    public boolean isValid() {
        return !errorCollection.hasAnyErrors();
    }

    public ErrorCollection getErrorCollection() {
        return errorCollection;
    }

    public T get() {
        return value;
    }
}
