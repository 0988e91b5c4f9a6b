// Jira stand-in.
package com.atlassian.jira.project.version;

import java.util.Date;

public class Version {
    private final Long id;
    private final Long projectId;
    private final String name;
    private final String description;
    private final Date startDate;
    private final Date releaseDate;
    boolean archived;

    public Version(Long id, Long projectId, String name, String description, Date startDate, Date releaseDate) {
        this.id = id;
        this.projectId = projectId;
        this.name = name;
        this.description = description;
        this.startDate = startDate;
        this.releaseDate = releaseDate;
    }

    public Long getId() {
        return id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public boolean isArchived() {
        return archived;
    }
}
