// Stand-in for Jira's issue type.
package com.atlassian.jira.issue.issuetype;

public class IssueType {
}
