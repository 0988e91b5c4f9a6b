package com.atlassian.jpo.jira.api;

import com.atlassian.jira.bc.project.ProjectCreationData;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.bc.user.UserService;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import org.junit.After;
import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the plug-in's context as a child of the stand-in host's context, as the host does.
 */
public abstract class PluginTestBase {
    protected AnnotationConfigApplicationContext host;
    protected ClassPathXmlApplicationContext plugin;

    @Before
    public void start() {
        stop();
        host = new AnnotationConfigApplicationContext("com.atlassian.jira");
        plugin = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/plugin-context.xml"}, host);
    }

    @After
    public void stop() {
        if (plugin != null) {
            plugin.close();
            host.close();
        }
    }

    protected <T> T host(final Class<T> type) {
        return host.getBean(type);
    }

    protected <T> T bridge(final Class<T> type) {
        return plugin.getBean(type);
    }

    protected ApplicationUser user(final String name, final String displayName) {
        final UserService users = host(UserService.class);
        return users.createUserNoNotification(users.validateCreateUserForSetup(null, name, "pw", "pw", null, displayName));
    }

    protected Project project(final String key, final ApplicationUser lead) {
        final ProjectService projects = host(ProjectService.class);
        return projects.createProject(projects.validateCreateProject(lead,
                new ProjectCreationData.Builder().withKey(key).withName(key).withLead(lead).build()));
    }

    protected MutableIssue issue(final Project project, final String summary) throws Exception {
        final MutableIssue issue = new MutableIssue();
        issue.setProjectId(project.getId());
        issue.setSummary(summary);
        return host(IssueManager.class).getIssueObject(host(IssueManager.class).createIssueObject(null, issue).getId());
    }
}
