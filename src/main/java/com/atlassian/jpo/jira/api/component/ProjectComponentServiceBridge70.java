/*
 * Wraps Jira's ProjectComponentService so callers can create a component and get its id, or look
 * one up by id. Both methods collect service problems in a fresh SimpleErrorCollection and log its
 * errors and reasons. Create then turns them into an exception, while find only logs them and
 * still returns its result.
 */
package com.atlassian.jpo.jira.api.component;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentService;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.jpo.apis.SupportedVersions;
import com.atlassian.pocketknife.api.logging.Log;
import com.google.common.base.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.component.ProjectComponentServiceBridge70")
@SupportedVersions(minInclusive = "7.0")
public class ProjectComponentServiceBridge70 implements ProjectComponentServiceBridge {
    private final ProjectComponentService projectComponentService;
    private final Log LOGGER = Log.with(ProjectComponentServiceBridge70.class);

    @Autowired
    ProjectComponentServiceBridge70(
            final ProjectComponentService projectComponentService) {
        this.projectComponentService = projectComponentService;
    }

    @Override
    public long create(final ApplicationUser user, final long projectId, final String name) {
        ErrorCollection errorCollection = new SimpleErrorCollection();

        // The service reports failures through errorCollection instead of throwing, so
        // projectComponent must not be trusted until the collection has been checked below. The
        // calling user's name is passed in the lead position.
        ProjectComponent projectComponent = projectComponentService.create(
                user,
                errorCollection,
                name,
                null,
                user.getName(),
                projectId,
                0L);

        // Any collected error ends the call with IllegalArgumentException after logging, so a
        // returned id always comes from a create that reported no errors.
        if (errorCollection.hasAnyErrors()) {
            LOGGER.warn("Error while trying to create component with name %s in project %s.", name, projectId);
            LOGGER.warn("errors: %s", errorCollection.getErrors());
            LOGGER.warn("reasons: %s", errorCollection.getReasons());
            throw new IllegalArgumentException("Component " + name + " was not created.");
        }

        return projectComponent.getId();
    }

    @Override
    public Optional<ProjectComponent> find(final ApplicationUser user, final long componentId) {
        ErrorCollection errorCollection = new SimpleErrorCollection();

        // The service can return null, for example when the component is missing or not visible;
        // fromNullable maps that to an absent Optional.
        Optional<ProjectComponent> returnValue =
                Optional.fromNullable(projectComponentService.find(user, errorCollection, componentId));

        // Unlike create, errors here do not throw: the caller still receives the Optional built
        // above, which is absent whenever the service returned null.
        if (errorCollection.hasAnyErrors()) {
            LOGGER.warn("Error while trying to find component with id %s.", componentId);
            LOGGER.warn("errors: %s", errorCollection.getErrors());
            LOGGER.warn("reasons: %s", errorCollection.getReasons());
        }

        return returnValue;
    }
}
