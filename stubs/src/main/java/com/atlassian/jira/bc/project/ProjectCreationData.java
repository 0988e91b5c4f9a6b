// Stand-in for Jira's project creation data; keeps what the stand-in's projects hold.
package com.atlassian.jira.bc.project;

import com.atlassian.jira.user.ApplicationUser;

public class ProjectCreationData {
    String name;
    String key;
    ApplicationUser lead;

    private ProjectCreationData(Builder builder) {
        name = builder.name;
        key = builder.key;
        lead = builder.lead;
    }

    public static class Builder {
        private String name;
        private String key;
        private ApplicationUser lead;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public Builder withDescription(String description) {
            return this;
        }

        public Builder withLead(ApplicationUser lead) {
            this.lead = lead;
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
            return new ProjectCreationData(this);
        }
    }
}
