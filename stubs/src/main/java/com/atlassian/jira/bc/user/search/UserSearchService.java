// Stand-in for Jira's user search: name or display name prefix, ignoring case.
package com.atlassian.jira.bc.user.search;

import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class UserSearchService {
    private final UserUtil userUtil;

    public UserSearchService(UserUtil userUtil) {
        this.userUtil = userUtil;
    }

    public List<ApplicationUser> findUsers(String query, UserSearchParams params) {
        String prefix = query == null ? "" : query.toLowerCase();
        return userUtil.getUsers().stream().filter(u -> (!prefix.isEmpty() || params.allowEmptyQuery)
                && (u.isActive() ? params.includeActive : params.includeInactive)
                && (u.getName().toLowerCase().startsWith(prefix) || u.getDisplayName().toLowerCase().startsWith(prefix)))
                .limit(params.maxResults == null ? Long.MAX_VALUE : params.maxResults).collect(Collectors.toList());
    }
}
