// Stand-in for Jira's project creation data; keeps what the stand-in's projects hold.
package com.atlassian.jira.bc.project;

import com.atlassian.jira.user.ApplicationUser;

public class ProjectCreationData {
    String name;
    String key;
    ApplicationUser lead;

    public static class Builder {
        private final ProjectCreationData data = new ProjectCreationData();

        public Builder withName(String name) {
            data.name = name;
            return this;
        }

        public Builder withKey(String key) {
            data.key = key;
            return this;
        }

        /**
         * Description, URL, assignee type, avatar and template key are dropped here, unlike Jira's
         * builder, which keeps them.
         */
        public Builder withDescription(String description) {
            return this;
        }

        public Builder withLead(ApplicationUser lead) {
            data.lead = lead;
            return this;
        }

        public Builder withUrl(String url) {
            return this;
        }

        public Builder withAssigneeType(Long assigneeType) {
            return this;
        }

        public Builder withAvatarId(Long avatarId) {
            return this;
        }

        public Builder withProjectTemplateKey(String projectTemplateKey) {
            return this;
        }

        public ProjectCreationData build() {
            return data;
        }
    }
}
