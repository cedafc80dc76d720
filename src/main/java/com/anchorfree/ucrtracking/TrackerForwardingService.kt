package com.anchorfree.ucrtracking

import dagger.android.AndroidInjection

import tracking.source.UcrTrackingService

class TrackerForwardingService : UcrTrackingService() {

    /**
     * AndroidInjection.inject(this) is called before super.onCreate(), so it runs before the base service's own
     * setup.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    companion object
}
