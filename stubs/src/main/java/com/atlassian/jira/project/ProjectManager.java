// Jira stand-in.
package com.atlassian.jira.project;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class ProjectManager {
    private final Map<Long, Project> projects = new LinkedHashMap<>();

    public Project createProject(String key, ApplicationUser lead) {
        Project project = new Project(10000L + projects.size(), key, lead);
        projects.put(project.getId(), project);
        return project;
    }

    public Project getProjectObj(Long id) {
        return projects.get(id);
    }

    public Project getProjectObjByKey(String key) {
        return projects.values().stream().filter(p -> p.getKey().equals(key)).findFirst().orElse(null);
    }

    public List<Project> getProjectObjects() {
        return new ArrayList<>(projects.values());
    }

    public ApplicationUser getDefaultAssignee(Project project, Collection<ProjectComponent> components) {
        // The first component that has a lead wins, falling back to the project lead, whereas Jira
        // also weighs the default-assignee settings of the component and the project.
        ApplicationUser lead = components.stream().map(ProjectComponent::getComponentLead).filter(Objects::nonNull).findFirst().orElse(project.getLead());
        if (lead == null) {
            throw new DefaultAssigneeException("No default assignee in " + project.getKey());
        }
        return lead;
    }
}
