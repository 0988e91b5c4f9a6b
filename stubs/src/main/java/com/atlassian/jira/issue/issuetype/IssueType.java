// Jira stand-in.
package com.atlassian.jira.issue.issuetype;

public class IssueType {
}
