/*
 * Integration tests that start a host Spring context by scanning com.atlassian.jira, start the
 * plugin's XML context as its child, and take each bridge from the child to run it against host
 * beans. Each test runs on new contexts built in start and closed in stop. The fixture logs ann
 * in, creates projects A and B with issues a1 and a2 in A and b1 in B, and adds two link types,
 * one of them a system subtask type. Assertions mostly read results back through host beans, so
 * they check the state the bridges left in the host.
 */
package com.atlassian.jpo.jira.api;

import static java.util.Arrays.asList;
import static java.util.Collections.emptySet;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.atlassian.application.api.ApplicationKey;
import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.application.ApplicationKeys;
import com.atlassian.jira.application.ApplicationRoleManager;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentService;
import com.atlassian.jira.bc.user.UserService;
import com.atlassian.jira.cache.request.RequestCacheController;
import com.atlassian.jira.config.properties.ApplicationProperties;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.link.Direction;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.template.ProjectTemplateKey;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.web.bean.PagerFilter;
import com.atlassian.jpo.jira.api.cache.CacheClearingBridge;
import com.atlassian.jpo.jira.api.component.ProjectComponentServiceBridge;
import com.atlassian.jpo.jira.api.event.mau.MauEventServiceBridge;
import com.atlassian.jpo.jira.api.group.GroupManagerBridge;
import com.atlassian.jpo.jira.api.issue.IssueHelperBridge;
import com.atlassian.jpo.jira.api.issue.IssueLinkException;
import com.atlassian.jpo.jira.api.issue.IssueLinkValidationException;
import com.atlassian.jpo.jira.api.issue.IssueManagerBridge;
import com.atlassian.jpo.jira.api.issue.SubtaskManagerBridge;
import com.atlassian.jpo.jira.api.issue.fields.CustomFieldHelperBridge;
import com.atlassian.jpo.jira.api.issue.labels.IssueLabelServiceBridge;
import com.atlassian.jpo.jira.api.issue.labels.IssueLabelServiceException;
import com.atlassian.jpo.jira.api.issue.link.IssueLinkServiceBridge;
import com.atlassian.jpo.jira.api.login.LoginServiceBridge;
import com.atlassian.jpo.jira.api.lucene.JiraLuceneQueryUtilities;
import com.atlassian.jpo.jira.api.project.ProjectCreationData;
import com.atlassian.jpo.jira.api.project.ProjectManagerBridge;
import com.atlassian.jpo.jira.api.project.ProjectServiceBridge;
import com.atlassian.jpo.jira.api.project.version.VersionManagerBridge;
import com.atlassian.jpo.jira.api.project.version.VersionServiceBridge;
import com.atlassian.jpo.jira.api.roles.UserRoleServiceBridge;
import com.atlassian.jpo.jira.api.search.SearchServiceBridge;
import com.atlassian.jpo.jira.api.user.UserSearchServiceBridge;
import com.atlassian.jpo.jira.api.user.UserServiceBridge;
import com.atlassian.query.Query;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BridgesTest {
    /**
     * Bean name of the bridge that the version test expects at 6.4 and 7.0.0 but not at 7.0.1.
     */
    private static final String MAU = "com.atlassian.jpo.jira.api.event.mau.MauEventServiceBridge70";

    /**
     * Parent context with the host services; beans in the plugin context can use any bean defined
     * here.
     */
    private AnnotationConfigApplicationContext host;
    /**
     * Child context loaded from plugin-context.xml, holding the bridges under test.
     */
    private ClassPathXmlApplicationContext plugin;
    private GroupManager groups;
    /**
     * Leads both fixture projects, is logged in, and acts in most bridge calls.
     */
    private ApplicationUser ann;
    private Project a;
    private Project b;
    /**
     * Two issues in A and one in B, all created with no acting user.
     */
    private MutableIssue a1;
    private MutableIssue a2;
    private MutableIssue b1;
    /**
     * Blocks has no style; Sub-task has the jira_subtask style and is the type the listing test
     * expects to be left out of non-system lists.
     */
    private IssueLinkType blocks;
    private IssueLinkType subtask;

    /**
     * Builds the whole fixture; bridgesAt calls it again to restart under another version, so
     * every step must work on a new host.
     */
    @Before
    public void start() throws Exception {
        host = new AnnotationConfigApplicationContext("com.atlassian.jira");
        // The bridges registered here depend on the running version, as the version test shows,
        // and they use host beans through the parent.
        plugin = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/plugin-context.xml"}, host);
        groups = host(GroupManager.class);
        ann = user("ann", "Ann");
        // Tests that act as the current user, such as the Lucene query test, depend on ann being
        // logged in here.
        host(JiraAuthenticationContext.class).setLoggedInUser(ann);
        a = project("A");
        b = project("B");
        a1 = issue(a, "first");
        a2 = issue(a, "second");
        b1 = issue(b, "third");
        blocks = host(IssueLinkTypeManager.class).createIssueLinkType("Blocks", null);
        subtask = host(IssueLinkTypeManager.class).createIssueLinkType("Sub-task", "jira_subtask");
    }

    @After
    public void stop() {
        // The child closes first, so bridges shut down while the host beans they use still exist.
        plugin.close();
        host.close();
    }

    /**
     * getBean by type throws if the host holds none or more than one bean of that type.
     */
    private <T> T host(Class<T> type) {
        return host.getBean(type);
    }

    /**
     * A lookup in the plugin context also searches the host parent when the plugin has no match.
     */
    private <T> T bridge(Class<T> type) {
        return plugin.getBean(type);
    }

    /**
     * Creates a user with password pw through the host UserService and passes the validation
     * result straight on, so fixture input must be valid.
     */
    private ApplicationUser user(String name, String displayName) {
        UserService users = host(UserService.class);
        return users.createUserNoNotification(users.validateCreateUserForSetup(null, name, "pw", "pw", null, displayName));
    }

    /**
     * Creates a project whose key and name are both the given key, led by ann.
     */
    private Project project(String key) {
        ProjectService projects = host(ProjectService.class);
        return projects.createProject(projects.validateCreateProject(ann,
                new com.atlassian.jira.bc.project.ProjectCreationData.Builder().withKey(key).withName(key).withLead(ann).build()));
    }

    /**
     * Creates the issue with no acting user; the cast expects the host IssueManager to return a
     * MutableIssue.
     */
    private MutableIssue issue(Project project, String summary) throws Exception {
        MutableIssue issue = new MutableIssue();
        issue.setProjectId(project.getId());
        issue.setSummary(summary);
        return (MutableIssue) host(IssueManager.class).createIssueObject(null, issue);
    }

    @Test
    public void registersOnlyTheBridgesWhoseRangeHoldsTheRunningVersion() throws Exception {
        // At 7.0.0 every one of the 20 plugin beans in the jpo namespace registers.
        assertEquals(20, bridgesAt("7.0.0").size());
        // At 7.0.1 only the MAU bridge drops out, so its maximum lies above 7.0.0 and no higher
        // than 7.0.1.
        List<String> at701 = bridgesAt("7.0.1");
        assertEquals(19, at701.size());
        assertFalse(at701.contains(MAU));
        // At 6.4 only the MAU bridge remains; a bridge whose minimum starts with 7 fails here
        // because compare already differs at the first part, 6 against 7.
        assertEquals(singletonList(MAU), bridgesAt("6.4"));
    }

    /**
     * Restarts both contexts with jira.version set to the given value, then lists the plugin's
     * bean names in the jpo namespace. The restarted fixture stays in place, and the normal stop
     * closes it after the test.
     */
    private List<String> bridgesAt(String version) throws Exception {
        System.setProperty("jira.version", version);
        try {
            // stop closes the current contexts before start replaces the host and plugin fields
            // with new ones.
            stop();
            start();
        } finally {
            // Cleared even if the restart fails, so tests that run later do not inherit the
            // version.
            System.clearProperty("jira.version");
        }
        // getBeanDefinitionNames covers only the plugin context, not the host parent, so host
        // beans are not counted.
        return Arrays.stream(plugin.getBeanDefinitionNames()).filter(n -> n.startsWith("com.atlassian.jpo")).collect(Collectors.toList());
    }

    @Test
    public void userServiceCreatesUsersWhoLogInAndJoinTheCoreDefaultGroups() throws Exception {
        // The core default groups mix a group that was never created with jira-users; the new user
        // ends up only in jira-users.
        Group users = groups.createGroup("jira-users");
        host(ApplicationRoleManager.class).setDefaultGroups(ApplicationKeys.CORE, ImmutableSet.of(new Group("missing"), users));
        UserServiceBridge bridge = bridge(UserServiceBridge.class);
        ApplicationUser amy = bridge.createUserNoNotification(bridge.validateCreateUserForSetup(null, "amy", "pw", "pw", "a@b", "Amy"));
        assertTrue(bridge(LoginServiceBridge.class).authenticate(amy, "pw").isOK());
        assertFalse(bridge(LoginServiceBridge.class).authenticate(amy, "wrong").isOK());
        assertEquals(singletonList(users), groups.getGroupsForUser(amy));

        // An empty username, or a confirmation password that does not match, must fail validation.
        assertFalse(bridge.validateCreateUserForSetup(null, "", "pw", "pw", null, "X").isValid());
        assertFalse(bridge.validateCreateUserForSetup(null, "bob", "pw", "other", null, "Bob").isValid());
        // After removal a second delete validation fails because amy no longer exists.
        bridge.removeUser(null, bridge.validateDeleteUser(null, "amy"));
        assertFalse(bridge.validateDeleteUser(null, "amy").isValid());
    }

    @Test
    public void userServiceRemovesGroupMembershipsAndFindsSysAdmins() throws Exception {
        Group admins = groups.createGroup("jira-administrators");
        UserServiceBridge bridge = bridge(UserServiceBridge.class);
        // No system administrator is found until ann joins jira-administrators.
        assertFalse(bridge.getSomeSysAdmin().isPresent());
        groups.addUserToGroup(ann, admins);
        assertEquals(ann, bridge.getSomeSysAdmin().get());
        // Removing ann from an unknown group is silent and keeps her existing memberships.
        bridge.removeUserFromGroup(ann, "no-such-group");
        assertEquals(singletonList(admins), groups.getGroupsForUser(ann));
        bridge.removeUserFromGroup(ann, "jira-administrators");
        assertFalse(bridge.getSomeSysAdmin().isPresent());
    }

    @Test
    public void userSearchFindsActiveUsersAndExcludesByKey() {
        ApplicationUser andy = user("andy", "Andy");
        // anton is deactivated and must not appear in either search.
        user("anton", "Anton").setActive(false);
        // bob matches an through the display name Annie Bob, not through the username.
        ApplicationUser bob = user("bob", "Annie Bob");
        user("carl", "Carl");
        UserSearchServiceBridge bridge = bridge(UserSearchServiceBridge.class);
        // With a cap of 2 and andy excluded by key, ann and bob remain; carl never matches an.
        assertEquals(asList(ann, bob), bridge.findUsersByName("an", Optional.of(2), singleton(andy.getKey())));
        // Matching ignores case, no cap returns all three matches, and the exclude string ann
        // still leaves ann in the result.
        assertEquals(asList(ann, andy, bob), bridge.findUsersByName("AN", Optional.absent(), singleton("ann")));
    }

    @Test
    public void groupManagerListsAndFiltersGroups() {
        Group developers = groups.createGroup("Developers");
        groups.createGroup("jira-devs");
        groups.addUserToGroup(ann, developers);
        GroupManagerBridge bridge = bridge(GroupManagerBridge.class);
        assertEquals(singletonList(developers), bridge.getGroupsForUser(ann));
        // Excludes are compared case-sensitively: developers does not remove Developers.
        assertEquals(asList("Developers", "jira-devs"), bridge.listGroups("dev", singleton("developers"), 5));
        // The query ignores case, while the exact exclude jira-devs removes that group.
        assertEquals(singletonList("Developers"), bridge.listGroups("DEV", singleton("jira-devs"), 5));
        // maxResults 1 keeps only the first match, and 0 returns none.
        assertEquals(singletonList("Developers"), bridge.listGroups("dev", emptySet(), 1));
        assertTrue(bridge.listGroups("dev", emptySet(), 0).isEmpty());
        // Of the two names only ghost has no group.
        assertEquals(singleton("ghost"), bridge.filterNonExistingGroupNames(ImmutableSet.of("jira-devs", "ghost")));
    }

    @Test
    public void userRolesFollowTheSoftwareApplicationGroups() {
        Group software = groups.createGroup("software-users");
        Group core = groups.createGroup("core-users");
        // Software users come from the jira-software default groups; ann is only in the core
        // group, so she lacks the software role.
        host(ApplicationRoleManager.class).setDefaultGroups(ApplicationKey.valueOf("jira-software"), singleton(software));
        host(ApplicationRoleManager.class).setDefaultGroups(ApplicationKeys.CORE, singleton(core));
        ApplicationUser dev = user("dev", "Dev");
        groups.addUserToGroup(dev, software);
        groups.addUserToGroup(ann, core);
        UserRoleServiceBridge bridge = bridge(UserRoleServiceBridge.class);
        assertTrue(bridge.isRenaissanceEnabled());
        assertTrue(bridge.hasSoftwareRole(dev));
        assertFalse(bridge.hasSoftwareRole(ann));
    }

    @Test
    public void cacheClearingEmptiesTheRequestCaches() throws Exception {
        JiraAuthenticationContext authentication = host(JiraAuthenticationContext.class);
        // These three calls are made to fill the caches the assertions below inspect.
        authentication.getLoggedInUser();
        host(PermissionSchemeManager.class).canBrowse(ann, a);
        bridge(UserRoleServiceBridge.class).hasSoftwareRole(ann);
        // Precondition: all three caches hold entries, otherwise the later emptiness check would
        // prove nothing.
        assertFalse(authentication.requestCache.isEmpty() || RequestCacheController.CACHE.isEmpty()
                || host(PermissionSchemeManager.class).schemeEntities.isEmpty());
        bridge(CacheClearingBridge.class).clearRequestCaches();
        assertTrue(authentication.requestCache.isEmpty() && RequestCacheController.CACHE.isEmpty()
                && host(PermissionSchemeManager.class).schemeEntities.isEmpty());
    }

    @Test
    public void mauEventServiceDoesNothingAtJira70() {
        // No assertion: the test passes as long as neither call throws.
        bridge(MauEventServiceBridge.class).verifyBridgedMethodsAreAvailable();
        bridge(MauEventServiceBridge.class).setPortfolioApplicationForCurrentThread();
    }

    @Test
    public void issueManagerCreatesAndUpdatesIssues() throws Exception {
        MutableIssue issue = new MutableIssue();
        issue.setProjectId(b.getId());
        issue.setSummary("new");
        // The issue is read again from the host by id, so the assertions see stored state rather
        // than the object passed in.
        MutableIssue created = host(IssueManager.class).getIssueObject(bridge(IssueManagerBridge.class).createIssueObject(ann, issue).getId());
        // B already holds b1 from the fixture, so the new issue gets B-2.
        assertEquals("B-2", created.getKey());
        created.setSummary("changed");
        bridge(IssueManagerBridge.class).updateIssueObject(ann, created);
        assertEquals("changed", host(IssueManager.class).getIssueObject(created.getId()).getSummary());
        // The same object with project id -1 must raise CreateException.
        issue.setProjectId(-1L);
        assertThrows(CreateException.class, () -> bridge(IssueManagerBridge.class).createIssueObject(ann, issue));
    }

    @Test
    public void issueHelperSetsAssigneeAndReporter() {
        ApplicationUser bob = user("bob", "Bob");
        bridge(IssueHelperBridge.class).setAssignee(a1, bob);
        bridge(IssueHelperBridge.class).setReporter(a1, ann);
        // Both setters act on the in-memory a1; nothing is read back from the host.
        assertEquals(asList(bob, ann), asList(a1.getAssignee(), a1.getReporter()));
    }

    @Test
    public void subtaskManagerLinksAndMovesSubTasks() throws Exception {
        bridge(SubtaskManagerBridge.class).createSubTaskIssueLink(a1, a2);
        // parentIds reads the link back: the parent is the link's source and the subtask its
        // destination.
        assertEquals(singletonList(a1.getId()), parentIds(a2));
        bridge(SubtaskManagerBridge.class).changeParent(a2, b1);
        // changeParent leaves exactly one parent link, now to b1 in another project.
        assertEquals(singletonList(b1.getId()), parentIds(a2));
    }

    /**
     * Collects the sources of all links pointing at the issue; outgoing links are filtered out,
     * and any incoming link counts as a parent.
     */
    private List<Long> parentIds(Issue issue) {
        return bridge(IssueLinkServiceBridge.class).getIssueLinksForIssue(issue.getId()).stream()
                .filter(l -> l.getDestinationId().equals(issue.getId())).map(IssueLink::getSourceId).collect(Collectors.toList());
    }

    @Test
    public void customFieldHelperGivesTheAssociatedIssueTypes() {
        List<IssueType> types = asList(new IssueType(), new IssueType());
        // Two separate IssueType instances wrapped in a CustomField must come back as an equal
        // list.
        assertEquals(types, bridge(CustomFieldHelperBridge.class).getAssociatedIssueTypes(new CustomField(types)));
    }

    @Test
    public void labelServiceSetsAndSuggestsLabels() throws Exception {
        IssueLabelServiceBridge bridge = bridge(IssueLabelServiceBridge.class);
        bridge.setLabels(ann, a1.getId(), ImmutableSet.of("backend", "bar", "api"));
        // The labels are stored on a1 and read back through the host.
        assertEquals(ImmutableSet.of("backend", "bar", "api"), host(IssueManager.class).getIssueObject(a1.getId()).getLabels());
        // Suggestions for a2 with prefix ba come from a1's labels backend and bar; api lacks the
        // prefix.
        assertEquals(ImmutableSet.of("backend", "bar"), bridge.getSuggestedLabels(ann, Optional.of(a2.getId()), Optional.of("ba")));
        // A label with a space is rejected, and the error sits under the labels field key.
        assertEquals(singleton("labels"), assertThrows(IssueLabelServiceException.class,
                () -> bridge.setLabels(ann, a2.getId(), singleton("two words"))).getErrorCollection().getErrors().keySet());
        // Unknown issue id -1 also throws.
        assertThrows(IssueLabelServiceException.class, () -> bridge.getSuggestedLabels(ann, Optional.of(-1L), Optional.absent()));
    }

    @Test
    public void issueLinkServiceListsTypesAndFollowsTheLinkingOption() {
        IssueLinkServiceBridge bridge = bridge(IssueLinkServiceBridge.class);
        // Non-system listings and ids leave out Sub-task, while the full listing holds both types
        // in creation order.
        assertEquals(singletonList(blocks), bridge.getIssueLinkTypes());
        assertEquals(singletonList(blocks.getId()), bridge.getIssueLinkTypeIds());
        assertEquals(asList(blocks, subtask), bridge.getIssueLinkTypesIncludingSystemTypes());
        // isIssueLinkingEnabled follows the jira.option.issuelinking option, which is off until it
        // is set.
        assertFalse(bridge.isIssueLinkingEnabled());
        host(ApplicationProperties.class).setOption("jira.option.issuelinking", true);
        assertTrue(bridge.isIssueLinkingEnabled());
    }

    @Test
    public void issueLinkServiceAddsChangesAndDeletesLinks() throws Exception {
        IssueLinkServiceBridge bridge = bridge(IssueLinkServiceBridge.class);
        // Two Blocks links touch a1: a1 to a2, whose id is kept, and b1 to a1.
        long id = bridge.addIssueLink(ann, a1.getId(), a2.getId(), blocks.getId());
        bridge.addIssueLink(ann, b1.getId(), a1.getId(), blocks.getId());
        List<IssueLink> links = bridge.getIssueLinksForIssue(a1.getId());
        // The b1 link comes first, so index 1 is the link with id.
        assertEquals(asList(b1.getId(), a1.getId()), asList(links.get(0).getSourceId(), links.get(1).getSourceId()));
        // An id that matches no link, such as -1, is skipped.
        assertEquals(singletonList(links.get(1)), bridge.getIssueLinks(ann, asList(-1L, id)));

        IssueLinkType relates = host(IssueLinkTypeManager.class).createIssueLinkType("Relates", null);
        assertTrue(bridge.replaceWithOtherType(ann, id, relates.getId()));
        // The link fetched earlier now reports Relates.
        assertEquals(relates, links.get(1).getIssueLinkType());
        // An unknown link id gives false, not an exception.
        assertFalse(bridge.replaceWithOtherType(ann, -1L, relates.getId()));
        // A null user makes the change throw IssueLinkException.
        assertThrows(IssueLinkException.class, () -> bridge.replaceWithOtherType(null, id, blocks.getId()));
        // The first delete returns true and the second returns false because the link is gone.
        assertTrue(bridge.deleteIssueLink(ann, id));
        assertFalse(bridge.deleteIssueLink(ann, id));
        // Unknown target issue -1 throws IssueLinkException.
        assertThrows(IssueLinkException.class, () -> bridge.addIssueLink(ann, a1.getId(), -1L, blocks.getId()));
        // Unknown link type -1 throws the validation exception with a single message.
        assertEquals(singletonList("No link type -1"), assertThrows(IssueLinkValidationException.class,
                () -> bridge.addIssueLink(ann, a1.getId(), a2.getId(), -1L)).getErrorMessages());
    }

    @Test
    public void issueLinkServicePassesValidatedCallsThrough() {
        IssueLinkServiceBridge bridge = bridge(IssueLinkServiceBridge.class);
        // Direction.IN with key B-1 makes b1 the source and a1 the destination.
        bridge.addIssueLinks(ann, bridge.validateAddIssueLinks(ann, a1, blocks.getId(), Direction.IN, singleton("B-1"), true));
        IssueLink link = bridge.getIssueLinks(ann, a1).getLinkCollection().get(0);
        assertEquals(b1.getId(), link.getSourceId());
        // The link just added must pass delete validation.
        assertTrue(bridge.validateDelete(ann, a1, link).isValid());
    }

    @Test
    public void searchServiceParsesSearchesAndNamesProjects() throws Exception {
        SearchServiceBridge bridge = bridge(SearchServiceBridge.class);
        // A appears twice in the JQL to show that project ids come back as a set.
        Query query = bridge.parseQuery(ann, "project in (A, B, A)").getQuery();
        // Bad JQL reports errors in the parse result rather than throwing.
        assertFalse(bridge.parseQuery(ann, "nonsense ===").getErrorCollection().getErrorMessages().isEmpty());
        // PagerFilter(1, 2) skips the first hit and takes at most two, so of a1, a2 and b1 it
        // gives a2 and b1.
        assertEquals(asList(a2.getId(), b1.getId()),
                bridge.search(ann, query, new PagerFilter(1, 2)).getIssues().stream().map(Issue::getId).collect(Collectors.toList()));
        assertEquals(ImmutableSet.of(a.getId(), b.getId()), bridge.getProjectFromQuery(ann, query));
        // Without permission checks the same two projects come back.
        assertEquals(ImmutableSet.of(a.getId(), b.getId()), bridge.getProjectFromQueryWithoutPermissions(query));
    }

    @Test
    public void luceneQueryFollowsTheLoggedInUser() {
        JiraLuceneQueryUtilities bridge = bridge(JiraLuceneQueryUtilities.class);
        // With ann logged in, the query holds one projid clause per visible project, A then B.
        assertEquals("projid:" + a.getId() + " projid:" + b.getId(), bridge.getProjectPermissionQueryForCurrentUser().toString());
        host(JiraAuthenticationContext.class).setLoggedInUser(null);
        // With no logged-in user the query prints as empty.
        assertEquals("", bridge.getProjectPermissionQueryForCurrentUser().toString());
    }

    @Test
    public void projectServiceValidatesFindsAndListsProjects() {
        ProjectServiceBridge bridge = bridge(ProjectServiceBridge.class);
        // The project is created through the host service from the bridge's validation result.
        Project c = host(ProjectService.class).createProject(bridge.validateCreateProject(ann, data("Gamma", "C")));
        assertEquals("C", bridge.getProjectById(ann, c.getId()).getProject().getKey());
        // Unknown id -1 gives an invalid result rather than an exception.
        assertFalse(bridge.getProjectById(ann, -1L).isValid());
        // Key A already exists, so the error is under projectKey.
        assertEquals(singleton("projectKey"), bridge.validateCreateProject(ann, data("Other", "A")).getErrorCollection().getErrors().keySet());
        // An empty name gives an error under projectName.
        assertEquals(singleton("projectName"), bridge.validateCreateProject(ann, data("", "D")).getErrorCollection().getErrors().keySet());
        // C was created in this test, so ann can browse all three projects.
        assertEquals(ImmutableSet.of(a.getId(), b.getId(), c.getId()), bridge.getBrowsableProjectIds(ann));
    }

    /**
     * Builds creation data with fixed description, lead ann, url, assignee type 0, avatar 1 and
     * template basic; only the name and key vary.
     */
    private ProjectCreationData data(String name, String key) {
        return new ProjectCreationData(name, key, "text", ann, "http://localhost", 0L, 1L, new ProjectTemplateKey("basic"));
    }

    @Test
    public void projectManagerGivesProjectsAndDefaultAssignees() {
        ApplicationUser bob = user("bob", "Bob");
        // led has bob as lead and unled has none; both belong to A.
        ProjectComponent led = host(ProjectComponentService.class).create(bob, new ErrorCollection(), "led", null, "bob", a.getId(), 0L);
        ProjectComponent unled = host(ProjectComponentService.class).create(bob, new ErrorCollection(), "unled", null, null, a.getId(), 0L);
        ProjectManagerBridge bridge = bridge(ProjectManagerBridge.class);
        assertEquals(a, bridge.getProjectObj(a.getId()));
        // Unknown id -1 gives null rather than an exception.
        assertNull(bridge.getProjectObj(-1L));
        // A component lead wins even when it is listed after a component without one.
        assertEquals(bob, bridge.getDefaultAssignee(a, asList(unled, led)));
        // With no component lead, the project lead ann is used.
        assertEquals(ann, bridge.getDefaultAssignee(a, singleton(unled)));
    }

    @Test
    public void componentServiceCreatesAndFindsComponents() {
        ProjectComponentServiceBridge bridge = bridge(ProjectComponentServiceBridge.class);
        long id = bridge.create(ann, a.getId(), "backend");
        // The new component is found again by the returned id.
        assertEquals(Long.valueOf(id), bridge.find(ann, id).get().getId());
        // Unknown id -1 gives absent.
        assertFalse(bridge.find(ann, -1L).isPresent());
        // An empty component name throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> bridge.create(ann, a.getId(), ""));
    }

    @Test
    public void versionServiceCreatesRenamesAndDeletesVersions() {
        VersionServiceBridge bridge = bridge(VersionServiceBridge.class);
        // Built fluently, validated, then created; get unwraps the ServiceOutcome.
        Version v = bridge.create(ann, bridge.validateCreate(ann, bridge.newVersionBuilder().projectId(a.getId()).name("1.0")
                .description("first").startDate(new Date(0)).releaseDate(new Date(1)))).get();
        // Name, description and release date come back as set.
        assertEquals(asList("1.0", "first", new Date(1)), asList(v.getName(), v.getDescription(), v.getReleaseDate()));
        // A second version named 1.0 in A fails validation.
        assertFalse(bridge.validateCreate(ann, bridge.newVersionBuilder().projectId(a.getId()).name("1.0")).isValid());
        // The builder is seeded from v and only renamed.
        bridge.update(ann, bridge.validateUpdate(ann, bridge.newVersionBuilder(v).name("1.1")));
        assertEquals("1.1", bridge.getVersionById(ann, v.getId()).getVersion().getName());
        bridge.delete(ann, bridge.validateDelete(ann, v.getId()));
        // After deletion, a lookup of the same id is invalid.
        assertFalse(bridge.getVersionById(ann, v.getId()).isValid());
    }

    @Test
    public void versionManagerArchivesAndMovesVersions() {
        VersionServiceBridge versions = bridge(VersionServiceBridge.class);
        Version[] v = new Version[3];
        for (int i = 0; i < 3; i++) {
            // Creates v0, v1 and v2 in A, in that order.
            v[i] = versions.create(ann, versions.validateCreate(ann, versions.newVersionBuilder().projectId(a.getId()).name("v" + i))).get();
        }
        VersionManagerBridge bridge = bridge(VersionManagerBridge.class);
        // Archiving and then unarchiving are each checked against the host's stored version.
        bridge.archiveVersion(v[1], true);
        assertTrue(host(VersionManager.class).getVersion(v[1].getId()).isArchived());
        bridge.archiveVersion(v[1], false);
        assertFalse(host(VersionManager.class).getVersion(v[1].getId()).isArchived());
        bridge.moveVersionAfter(v[0], v[2].getId());
        // Moving v0 after v2 shifts the others up, giving v1, v2, v0.
        assertEquals(asList(v[1], v[2], v[0]), host(VersionManager.class).getVersions(a.getId()));
    }
}
