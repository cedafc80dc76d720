package com.anchorfree.ucrtracking

import com.google.firebase.remoteconfig.internal.e_2

import tracking.source.UcrTrackingService

class TrackerForwardingService : UcrTrackingService() {

    /**
     * e_2.o(this) is called before super.onCreate(), so it runs before the base service's own
     * setup.
     */
    override fun onCreate() {
        e_2.o(this)
        super.onCreate()
    }

    companion object
}
