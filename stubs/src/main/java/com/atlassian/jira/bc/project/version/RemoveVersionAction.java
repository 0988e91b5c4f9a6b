// Jira stand-in.
package com.atlassian.jira.bc.project.version;

public class RemoveVersionAction {
}
