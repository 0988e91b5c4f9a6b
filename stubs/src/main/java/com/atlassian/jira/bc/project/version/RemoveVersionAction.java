// Stand-in for Jira's remove-version action.
package com.atlassian.jira.bc.project.version;

public class RemoveVersionAction {
}
