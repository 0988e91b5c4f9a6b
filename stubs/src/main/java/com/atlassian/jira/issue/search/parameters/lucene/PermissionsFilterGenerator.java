// Stand-in for Jira's permission filter: browsable projects as a Lucene query.
package com.atlassian.jira.issue.search.parameters.lucene;

import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.springframework.stereotype.Component;

@Component
public class PermissionsFilterGenerator {
    private final ProjectManager projectManager;
    private final PermissionSchemeManager permissionSchemeManager;

    public PermissionsFilterGenerator(ProjectManager projectManager, PermissionSchemeManager permissionSchemeManager) {
        this.projectManager = projectManager;
        this.permissionSchemeManager = permissionSchemeManager;
    }

    public Query getQuery(ApplicationUser user) {
        BooleanQuery query = new BooleanQuery();
        for (Project project : projectManager.getProjectObjects()) {
            // Only project browse rights shape the query; Jira's filter also limits results by
            // issue security levels.
            if (permissionSchemeManager.canBrowse(user, project)) {
                query.add(new TermQuery(new Term("projid", project.getId().toString())), BooleanClause.Occur.SHOULD);
            }
        }
        return query;
    }
}
