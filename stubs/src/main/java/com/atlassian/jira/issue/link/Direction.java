// Stand-in for Jira's link direction.
package com.atlassian.jira.issue.link;

public enum Direction {
    IN, OUT
}
