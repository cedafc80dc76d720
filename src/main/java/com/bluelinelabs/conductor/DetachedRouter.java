/*
 * Gives Router a body for its package-private hooks that needs no Activity. The calls that would
 * start activities, intent senders or permission requests throw UnsupportedOperationException, and
 * menu invalidation and result registration do nothing. As its own only sibling and its own root,
 * it keeps lookups that climb the router tree inside itself.
 */
package com.bluelinelabs.conductor;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.bluelinelabs.conductor.internal.TransactionIndexer;

import java.util.Collections;
import java.util.List;

/**
 * A router with no host: the members Conductor keeps package-private are answered here so that
 * app.conductor.routing.InMemoryRouter (a backstack kept only as a list) can extend Router from its
 * own package. It starts nothing and asks for nothing.
 */
public abstract class DetachedRouter extends Router {
    /**
     * One indexer per router, created with it, and returned on every call of
     * getTransactionIndexer.
     */
    private final TransactionIndexer transactionIndexer = new TransactionIndexer();

    /**
     * There is no menu to invalidate, so this does nothing.
     */
    @Override
    void invalidateOptionsMenu() {
    }

    @Override
    void startActivity(Intent intent) {
        // Throwing here makes a controller that tries to launch an activity fail loudly instead of
        // being ignored.
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    void startActivityForResult(String instanceId, Intent intent, int requestCode) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    void startActivityForResult(String instanceId, Intent intent, int requestCode, Bundle options) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    void startIntentSenderForResult(String instanceId, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * Registering and unregistering for results are accepted silently, because no result can
     * arrive without a host.
     */
    @Override
    void registerForActivityResult(String instanceId, int requestCode) {
    }

    @Override
    void unregisterForActivityResults(String instanceId) {
    }

    @Override
    void requestPermissions(String instanceId, String[] permissions, int requestCode) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    boolean hasHost() {
        // Reports that no host is attached.
        return false;
    }

    @Override
    List<Router> getSiblingRouters() {
        // The list holds this router alone, so code iterating the siblings only ever reaches this
        // one.
        return Collections.singletonList(this);
    }

    @Override
    Router getRootRouter() {
        return this;
    }

    @Override
    TransactionIndexer getTransactionIndexer() {
        return transactionIndexer;
    }
}
