/*
 * Two void calls with no arguments; the test only checks that neither throws.
 */
package com.atlassian.jpo.jira.api.event.mau;

public interface MauEventServiceBridge {
    void verifyBridgedMethodsAreAvailable();

    void setPortfolioApplicationForCurrentThread();
}
