// Jira stand-in, also the base of the stand-in's result classes.
package com.atlassian.jira.bc;

import com.atlassian.jira.util.ErrorCollection;

public class ServiceOutcome<T> {
    private ErrorCollection errorCollection;
    private T value;

    @SuppressWarnings("unchecked")
    public <R extends ServiceOutcome<T>> R with(ErrorCollection errors, T value) {
        this.errorCollection = errors;
        this.value = value;
        return (R) this;
    }

    public <R extends ServiceOutcome<T>> R found(T value, String what) {
        ErrorCollection errors = new ErrorCollection();
        if (value == null) {
            errors.addErrorMessage("No " + what, "NOT_FOUND");
        }
        return with(errors, value);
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
