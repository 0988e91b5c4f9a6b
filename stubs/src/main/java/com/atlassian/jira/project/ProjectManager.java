// Stand-in for Jira's project manager.
package com.atlassian.jira.project;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProjectManager {
    private final Map<Long, Project> projects = new LinkedHashMap<>();

    public Project createProject(String key, String name, ApplicationUser lead) {
        Project project = new Project(10000L + projects.size(), key, name, lead);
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
        for (ProjectComponent component : components) {
            if (component.getComponentLead() != null) {
                return component.getComponentLead();
            }
        }
        if (project.getLead() == null) {
            throw new DefaultAssigneeException("No default assignee for project " + project.getKey());
        }
        return project.getLead();
    }
}
