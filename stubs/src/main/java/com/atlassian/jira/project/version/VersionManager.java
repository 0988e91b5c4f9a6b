// Jira stand-in.
package com.atlassian.jira.project.version;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class VersionManager {
    private final List<Version> versions = new ArrayList<>();
    private long nextId = 10000;

    public Version createVersion(Version v) {
        return update(new Version(nextId++, v.getProjectId(), v.getName(), v.getDescription(), v.getStartDate(), v.getReleaseDate()));
    }

    public Version getVersion(Long id) {
        return versions.stream().filter(v -> v.getId().equals(id)).findFirst().orElse(null);
    }

    public List<Version> getVersions(Long projectId) {
        return versions.stream().filter(v -> v.getProjectId().equals(projectId)).collect(Collectors.toList());
    }

    public Version update(Version version) {
        Version old = getVersion(version.getId());
        if (old == null) {
            versions.add(version);
        } else {
            version.archived = old.archived;
            versions.set(versions.indexOf(old), version);
        }
        return version;
    }

    public void deleteVersion(Version version) {
        versions.remove(getVersion(version.getId()));
    }

    public void archiveVersion(Version version, boolean archive) {
        getVersion(version.getId()).archived = archive;
    }

    public void moveVersionAfter(Version version, Long anchorId) {
        Version moved = getVersion(version.getId());
        versions.remove(moved);
        versions.add(versions.indexOf(getVersion(anchorId)) + 1, moved);
    }
}
