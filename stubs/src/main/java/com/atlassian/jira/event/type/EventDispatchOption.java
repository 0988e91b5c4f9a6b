// Jira stand-in.
package com.atlassian.jira.event.type;

public enum EventDispatchOption {
    /**
     * Only this constant exists here; Jira's EventDispatchOption also offers options that dispatch
     * events, such as ISSUE_UPDATED.
     */
    DO_NOT_DISPATCH
}
