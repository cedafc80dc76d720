package com.anchorfree.ucrtracking

import dagger.internal.Preconditions

import tracking.source.UcrTrackingService

class TrackerForwardingService : UcrTrackingService() {

    /**
     * Preconditions.o(this) is called before super.onCreate(), so it runs before the base service's own
     * setup.
     */
    override fun onCreate() {
        Preconditions.o(this)
        super.onCreate()
    }

    companion object
}
