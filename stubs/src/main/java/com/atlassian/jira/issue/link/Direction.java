// Jira stand-in.
package com.atlassian.jira.issue.link;

public enum Direction {
    IN, OUT
}
