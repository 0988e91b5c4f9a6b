/*
 * Holds the fields needed to create a project and passes them to
 * ProjectServiceBridge.validateCreateProject. Every field is final, set once in the constructor
 * and read only through the getters. The boxed Long fields and the object fields may hold null.
 */
package com.atlassian.jpo.jira.api.project;

import com.atlassian.jira.project.template.ProjectTemplateKey;
import com.atlassian.jira.user.ApplicationUser;

public class ProjectCreationData {
    private final String name;
    private final String key;
    private final String description;
    private final ApplicationUser lead;
    private final String url;
    /**
     * Boxed, so it can be null; the test passes 0.
     */
    private final Long assigneeType;
    /**
     * Boxed like assigneeType; the test passes 1.
     */
    private final Long avatarId;
    private final ProjectTemplateKey projectTemplateKey;

    /**
     * Stores each argument as given, with no checks; the test expects an empty name to show up
     * later as a validation error under projectName.
     */
    public ProjectCreationData(final String name, final String key, final String description, final ApplicationUser lead,
                               final String url, final Long assigneeType, final Long avatarId,
                               final ProjectTemplateKey projectTemplateKey) {
        this.name = name;
        this.key = key;
        this.description = description;
        this.lead = lead;
        this.url = url;
        this.assigneeType = assigneeType;
        this.avatarId = avatarId;
        this.projectTemplateKey = projectTemplateKey;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public ApplicationUser getLead() {
        return lead;
    }

    public String getUrl() {
        return url;
    }

    public Long getAssigneeType() {
        return assigneeType;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public ProjectTemplateKey getProjectTemplateKey() {
        return projectTemplateKey;
    }
}
