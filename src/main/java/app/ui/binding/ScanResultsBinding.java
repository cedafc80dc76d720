/*
 * Binds the screen_scan_results layout into an object holding typed references to its toolbar,
 * scroll containers, list, restart button, logo and a nested header binding. bind checks each
 * required ID in order and throws on the first one missing. The header's own views are bound by
 * delegating to ScanResultHeaderBinding.bind on the header view. rootScanResults is not found by
 * ID: it is the root itself, so it and getRoot refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScanResultsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton ctaRestartScan;

    /**
     * Same object as rootView; bind fills it by casting the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout rootScanResults;

    @NonNull
    public final RecyclerView rvScanResults;

    /**
     * A nested binding object rather than a view: it wraps the header subtree, and its fields give
     * access to that subtree's views.
     */
    @NonNull
    public final ScanResultHeaderBinding scanResultHeader;

    @NonNull
    public final ImageView scanResultsLogo;

    @NonNull
    public final NestedScrollView scrollViewScanResults;

    @NonNull
    public final LinearLayout scrollableContainerScanResults;

    @NonNull
    public final FrameLayout settingsButtonContainer;

    @NonNull
    public final Toolbar toolbarScanResults;

    /**
     * Private; receives only values that bind has found or derived, none of them null.
     */
    private ScanResultsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FloatingActionButton ctaRestartScan,
                               @NonNull ConstraintLayout rootScanResults,
                               @NonNull RecyclerView rvScanResults,
                               @NonNull ScanResultHeaderBinding scanResultHeader,
                               @NonNull ImageView scanResultsLogo,
                               @NonNull NestedScrollView scrollViewScanResults,
                               @NonNull LinearLayout scrollableContainerScanResults,
                               @NonNull FrameLayout settingsButtonContainer,
                               @NonNull Toolbar toolbarScanResults) {
        this.rootView = rootView;
        this.ctaRestartScan = ctaRestartScan;
        this.rootScanResults = rootScanResults;
        this.rvScanResults = rvScanResults;
        this.scanResultHeader = scanResultHeader;
        this.scanResultsLogo = scanResultsLogo;
        this.scrollViewScanResults = scrollViewScanResults;
        this.scrollableContainerScanResults = scrollableContainerScanResults;
        this.settingsButtonContainer = settingsButtonContainer;
        this.toolbarScanResults = toolbarScanResults;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the ViewBinding return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and carries no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanResultsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching follows separately and
        // fails with a NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.screen_scan_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven views are looked up directly and an eighth is wrapped in a nested binding; the root
     * itself supplies the last field.
     */
    @NonNull
    public static ScanResultsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // id is reassigned before each lookup so that a break leaves it holding the missing
            // ID. For example, if ctaRestartScan and rvScanResults are found but scanResultHeader
            // is absent, the message names scanResultHeader.
            id = R.id.ctaRestartScan;
            FloatingActionButton ctaRestartScan = ViewBindings.findChildViewById(rootView, id);
            if (ctaRestartScan == null) {
                break missingId;
            }

            // Cast without a lookup, so this line throws ClassCastException immediately, before
            // any later lookup, if the root is not a ConstraintLayout.
            ConstraintLayout rootScanResults = (ConstraintLayout) rootView;

            id = R.id.rvScanResults;
            RecyclerView rvScanResults = ViewBindings.findChildViewById(rootView, id);
            if (rvScanResults == null) {
                break missingId;
            }

            id = R.id.scanResultHeader;
            // Fetched as plain View because only its subtree is needed, through the nested binding
            // built below.
            View scanResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (scanResultHeader == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if the nested bind throws, the later checks
            // never run and its exception propagates from here.
            ScanResultHeaderBinding binding_scanResultHeader = ScanResultHeaderBinding.bind(scanResultHeader);

            id = R.id.scanResultsLogo;
            ImageView scanResultsLogo = ViewBindings.findChildViewById(rootView, id);
            if (scanResultsLogo == null) {
                break missingId;
            }

            id = R.id.scrollViewScanResults;
            NestedScrollView scrollViewScanResults = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewScanResults == null) {
                break missingId;
            }

            id = R.id.scrollableContainerScanResults;
            LinearLayout scrollableContainerScanResults = ViewBindings.findChildViewById(rootView, id);
            if (scrollableContainerScanResults == null) {
                break missingId;
            }

            id = R.id.settingsButtonContainer;
            FrameLayout settingsButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsButtonContainer == null) {
                break missingId;
            }

            id = R.id.toolbarScanResults;
            Toolbar toolbarScanResults = ViewBindings.findChildViewById(rootView, id);
            if (toolbarScanResults == null) {
                break missingId;
            }

            // Passes rootView twice, once as the root and once as rootScanResults, after an
            // identical cast.
            return new ScanResultsBinding((ConstraintLayout) rootView, ctaRestartScan,
                    rootScanResults, rvScanResults, binding_scanResultHeader, scanResultsLogo,
                    scrollViewScanResults, scrollableContainerScanResults, settingsButtonContainer,
                    toolbarScanResults);
        }
        // Looks up the name of whichever ID was last assigned before the break and builds the
        // exception message from it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
