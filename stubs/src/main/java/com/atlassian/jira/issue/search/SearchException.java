// Jira stand-in.
package com.atlassian.jira.issue.search;

public class SearchException extends Exception {
}
