// Stand-in for Jira's event dispatch option.
package com.atlassian.jira.event.type;

public enum EventDispatchOption {
    DO_NOT_DISPATCH
}
