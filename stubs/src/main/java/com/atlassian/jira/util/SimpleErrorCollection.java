// Jira stand-in.
package com.atlassian.jira.util;

/**
 * Adds nothing to its base class.
 */
public class SimpleErrorCollection extends ErrorCollection {
}
