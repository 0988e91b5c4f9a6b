/*
 * Adapts Jira's project service to the ProjectServiceBridge interface and is marked as supporting
 * version 7.0 and up. Project lookup by id is passed straight through. Create validation first
 * rebuilds the plugin's own ProjectCreationData as Jira's builder-made creation data and then
 * validates that. The set of browsable project ids is derived from the projects the service
 * returns for the user.
 */
package com.atlassian.jpo.jira.api.project;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jpo.apis.SupportedVersions;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component ("com.atlassian.jpo.jira.api.project.ProjectServiceBridge70")
@SupportedVersions (minInclusive = "7.0")
public class ProjectServiceBridge70 implements ProjectServiceBridge
{

    private final ProjectService projectService;

    @Autowired
    public ProjectServiceBridge70 (ProjectService projectService)
    {
        this.projectService = projectService;
    }

    @Override
    public ProjectService.CreateProjectValidationResult validateCreateProject (final ApplicationUser user, final ProjectCreationData projectCreationData)
    {
        // Each field is copied one-for-one into Jira's builder, so a field added to the plugin's
        // creation data has no effect until it is also mapped here.
        return projectService.validateCreateProject (user, new com.atlassian.jira.bc.project.ProjectCreationData.Builder ().withName (projectCreationData.getName ())
                .withKey (projectCreationData.getKey ())
                .withDescription (projectCreationData.getDescription ())
                .withLead (projectCreationData.getLead ())
                .withUrl (projectCreationData.getUrl ())
                .withAssigneeType (projectCreationData.getAssigneeType ())
                .withAvatarId (projectCreationData.getAvatarId ())
                .withProjectTemplateKey (projectCreationData.getProjectTemplateKey ().getKey ())
                .build ());
    }

    @Override
    public ProjectService.GetProjectResult getProjectById (final ApplicationUser user, long projectId)
    {
        return projectService.getProjectById (user, projectId);
    }

    @Override
    public Set<Long> getBrowsableProjectIds (final ApplicationUser user)
    {
        Set<Long> projectIds = Sets.newHashSet ();

        final ServiceOutcome<List<Project>> allProjects = projectService.getAllProjects (user);

        // transform yields a lazy view; addAll walks it once and copies the ids into the hash set,
        // so the returned set does not depend on the service's list. Duplicate ids collapse to one
        // entry.
        Iterables.addAll (projectIds, Iterables.transform (allProjects.get (), new Function<Project, Long> ()
        {
            @Override
            public Long apply (final Project project)
            {
                return project.getId ();
            }
        }));

        return projectIds;
    }
}
