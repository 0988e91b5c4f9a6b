// Jira stand-in.
package com.atlassian.jira.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ErrorCollection {
    private final Map<String, String> errors = new LinkedHashMap<>();
    private final Collection<String> errorMessages = new ArrayList<>();
    private final Set<String> reasons = new LinkedHashSet<>();

    public void addError(String field, String message) {
        errors.put(field, message);
    }

    /**
     * The reason is a plain string here, whereas Jira's ErrorCollection takes a Reason enum value.
     */
    public void addErrorMessage(String message, String reason) {
        errorMessages.add(message);
        reasons.add(reason);
    }

    public boolean hasAnyErrors() {
        return !errors.isEmpty() || !errorMessages.isEmpty();
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    public Collection<String> getErrorMessages() {
        return errorMessages;
    }

    public Set<String> getReasons() {
        return reasons;
    }
}
