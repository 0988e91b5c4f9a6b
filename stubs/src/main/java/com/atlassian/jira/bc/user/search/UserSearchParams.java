// Jira stand-in.
package com.atlassian.jira.bc.user.search;

public class UserSearchParams {
    boolean allowEmptyQuery;
    boolean includeActive = true;
    boolean includeInactive;
    Integer maxResults;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final UserSearchParams params = new UserSearchParams();

        public Builder allowEmptyQuery(boolean allowEmptyQuery) {
            params.allowEmptyQuery = allowEmptyQuery;
            return this;
        }

        public Builder includeActive(boolean includeActive) {
            params.includeActive = includeActive;
            return this;
        }

        public Builder includeInactive(boolean includeInactive) {
            params.includeInactive = includeInactive;
            return this;
        }

        public Builder maxResults(Integer maxResults) {
            params.maxResults = maxResults;
            return this;
        }

        public UserSearchParams build() {
            return params;
        }
    }
}
