package com.bluelinelabs.conductor;

/**
 * Test-side copy of the R class that the build does not generate for Conductor: its AAR has no
 * res/ folder, only an R.txt naming two ids of the lifecycle and savedstate libraries, so
 * build/android.sh leaves its package out of aapt's --extra-packages. The ids are the app's own.
 * Remove once the build generates com.bluelinelabs.conductor.R.
 */
public final class R {
    public static final class id {
        public static final int view_tree_lifecycle_owner = com.anchorfree.ultraav.R.id.view_tree_lifecycle_owner;
        public static final int view_tree_saved_state_registry_owner = com.anchorfree.ultraav.R.id.view_tree_saved_state_registry_owner;
    }
}
