// Stand-in for Jira's link type; a "jira_" style marks a system type.
package com.atlassian.jira.issue.link;

public class IssueLinkType {
    private final Long id;
    private final String name;
    private final String style;

    public IssueLinkType(Long id, String name, String style) {
        this.id = id;
        this.name = name;
        this.style = style;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public boolean isSystemLinkType() {
        return style != null && style.startsWith("jira_");
    }
}
