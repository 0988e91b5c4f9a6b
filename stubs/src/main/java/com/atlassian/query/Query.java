// Stand-in for Atlassian's JQL query: the project keys it names.
package com.atlassian.query;

import java.util.List;

public class Query {
    private final List<String> projectKeys;

    public Query(List<String> projectKeys) {
        this.projectKeys = projectKeys;
    }

    public List<String> getProjectKeys() {
        return projectKeys;
    }
}
