// Stand-in for Jira's error collection.
package com.atlassian.jira.util;

public class SimpleErrorCollection extends ErrorCollection {
}
