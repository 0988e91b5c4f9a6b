// Stand-in for Jira's search: only "project = KEY" and "project in (K1, K2)".
package com.atlassian.jira.bc.issue.search;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.search.SearchResults;
import com.atlassian.jira.jql.context.QueryContext;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.web.bean.PagerFilter;
import com.atlassian.query.Query;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Component;

@Component
public class SearchService {
    private static final Pattern PROJECT_CLAUSE = Pattern.compile("\\s*project\\s*(?:=\\s*(\\w+)|in\\s*\\(([\\w\\s,]+)\\))\\s*", Pattern.CASE_INSENSITIVE);

    private final ProjectManager projectManager;
    private final IssueManager issueManager;
    private final PermissionSchemeManager permissionSchemeManager;

    public SearchService(ProjectManager projectManager, IssueManager issueManager, PermissionSchemeManager permissionSchemeManager) {
        this.projectManager = projectManager;
        this.issueManager = issueManager;
        this.permissionSchemeManager = permissionSchemeManager;
    }

    public ParseResult parseQuery(ApplicationUser user, String jql) {
        ErrorCollection errors = new ErrorCollection();
        // Only a match of the whole string is accepted, so "project = A AND status = Open" fails
        // here, while Jira parses full JQL.
        Matcher matcher = PROJECT_CLAUSE.matcher(jql);
        if (!matcher.matches()) {
            errors.addErrorMessage("Cannot parse '" + jql + "'", "VALIDATION_FAILED");
            return new ParseResult().with(errors, null);
        }
        String keys = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
        return new ParseResult().with(errors, new Query(Arrays.asList(keys.trim().split("\\s*,\\s*"))));
    }

    public QueryContext getQueryContext(ApplicationUser user, Query query) {
        return new QueryContext(projects(query).map(p -> new QueryContext.ProjectIssueTypeContexts(p.getId())).collect(Collectors.toList()));
    }

    public SearchResults search(ApplicationUser user, Query query, PagerFilter pager) {
        return new SearchResults(projects(query).distinct().filter(p -> permissionSchemeManager.canBrowse(user, p))
                .flatMap(p -> issueManager.getIssueObjects(p.getId()).stream()).skip(pager.getStart()).limit(pager.getMax())
                .collect(Collectors.toList()));
    }

    private Stream<Project> projects(Query query) {
        return query.getProjectKeys().stream().map(projectManager::getProjectObjByKey).filter(Objects::nonNull);
    }

    public static class ParseResult extends ServiceOutcome<Query> {
        public Query getQuery() {
            return get();
        }
    }
}
