// Jira stand-in.
package com.atlassian.jira.bc.project.component;

import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserUtil;
import com.atlassian.jira.util.ErrorCollection;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProjectComponentService {
    private final Map<Long, ProjectComponent> components = new HashMap<>();
    private final UserUtil userUtil;

    public ProjectComponentService(UserUtil userUtil) {
        this.userUtil = userUtil;
    }

    public ProjectComponent create(ApplicationUser user, ErrorCollection errors, String name,
            String description, String lead, Long projectId, Long assigneeType) {
        if (name == null || name.isEmpty()) {
            errors.addError("name", "The component name is empty.");
            return null;
        }
        // Description, project and assignee type are ignored here, unlike Jira, which stores them
        // with the component.
        ProjectComponent component = new ProjectComponent(10000L + components.size(), userUtil.getUserByName(lead));
        components.put(component.getId(), component);
        return component;
    }

    public ProjectComponent find(ApplicationUser user, ErrorCollection errors, Long id) {
        ProjectComponent component = components.get(id);
        if (component == null) {
            errors.addErrorMessage("No component " + id, "NOT_FOUND");
        }
        return component;
    }
}
