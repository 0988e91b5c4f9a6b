// Jira stand-in.
package com.atlassian.jira.issue.link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class IssueLinkTypeManager {
    private final List<IssueLinkType> types = new ArrayList<>();

    public IssueLinkType createIssueLinkType(String name, String style) {
        IssueLinkType type = new IssueLinkType(10000L + types.size(), name, style);
        types.add(type);
        return type;
    }

    public IssueLinkType getIssueLinkType(Long id) {
        return types.stream().filter(t -> t.getId().equals(id)).findFirst().orElse(null);
    }

    public Collection<IssueLinkType> getIssueLinkTypes(boolean excludeSystemLinks) {
        return types.stream().filter(t -> !excludeSystemLinks || !t.isSystemLinkType()).collect(Collectors.toList());
    }
}
