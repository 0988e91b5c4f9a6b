// Jira stand-in.
package com.atlassian.jira.project.template;

public class ProjectTemplateKey {
    private final String key;

    public ProjectTemplateKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
