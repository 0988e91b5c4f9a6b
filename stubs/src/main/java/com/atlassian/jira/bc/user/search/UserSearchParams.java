// Stand-in for Jira's user search parameters.
package com.atlassian.jira.bc.user.search;

public class UserSearchParams {
    boolean allowEmptyQuery;
    boolean includeActive;
    boolean includeInactive;
    Integer maxResults;

    private UserSearchParams(Builder builder) {
        allowEmptyQuery = builder.allowEmptyQuery;
        includeActive = builder.includeActive;
        includeInactive = builder.includeInactive;
        maxResults = builder.maxResults;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean allowEmptyQuery;
        private boolean includeActive = true;
        private boolean includeInactive;
        private Integer maxResults;

        public Builder allowEmptyQuery(boolean allowEmptyQuery) {
            this.allowEmptyQuery = allowEmptyQuery;
            return this;
        }

        public Builder includeActive(boolean includeActive) {
            this.includeActive = includeActive;
            return this;
        }

        public Builder includeInactive(boolean includeInactive) {
            this.includeInactive = includeInactive;
            return this;
        }

        public Builder maxResults(Integer maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        public UserSearchParams build() {
            return new UserSearchParams(this);
        }
    }
}
