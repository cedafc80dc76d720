/*
 * Wraps the view tree of the screen_resolve_threat layout in an object whose final fields hold
 * typed references to ten of its views plus the root. Callers can use these references without
 * repeating lookups. Both inflate overloads create the tree and pass it to bind. bind looks up
 * each required view by ID in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first absent ID. bind can also be called on a tree inflated
 * elsewhere, provided its root is a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class ResolveThreatBinding implements ViewBinding {
    /**
     * The layout's top-level view: the same object passed to bind, exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field is assigned once in the constructor and is non-null, because bind never
     * reaches the constructor while any lookup has returned null.
     */
    @NonNull
    public final TextView deleteThreatCta;

    @NonNull
    public final View deleteThreatDivider;

    @NonNull
    public final TextView filePath;

    @NonNull
    public final TextView filePathLabel;

    @NonNull
    public final TextView ignoreThreatCta;

    @NonNull
    public final View ignoreThreatDivider;

    @NonNull
    public final TextView malwareName;

    @NonNull
    public final View resolveThreatBackground;

    @NonNull
    public final ConstraintLayout resolveThreatContainer;

    @NonNull
    public final TextView unIgnoreThreatCta;

    /**
     * Private so that instances come only from bind, which guarantees every argument was found.
     */
    private ResolveThreatBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull TextView deleteThreatCta, @NonNull View deleteThreatDivider,
                                 @NonNull TextView filePath, @NonNull TextView filePathLabel,
                                 @NonNull TextView ignoreThreatCta, @NonNull View ignoreThreatDivider,
                                 @NonNull TextView malwareName, @NonNull View resolveThreatBackground,
                                 @NonNull ConstraintLayout resolveThreatContainer,
                                 @NonNull TextView unIgnoreThreatCta) {
        this.rootView = rootView;
        this.deleteThreatCta = deleteThreatCta;
        this.deleteThreatDivider = deleteThreatDivider;
        this.filePath = filePath;
        this.filePathLabel = filePathLabel;
        this.ignoreThreatCta = ignoreThreatCta;
        this.ignoreThreatDivider = ignoreThreatDivider;
        this.malwareName = malwareName;
        this.resolveThreatBackground = resolveThreatBackground;
        this.resolveThreatContainer = resolveThreatContainer;
        this.unIgnoreThreatCta = unIgnoreThreatCta;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static ResolveThreatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResolveThreatBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets LayoutInflater build layout params for
        // the root from the parent's type without adding it; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.screen_resolve_threat, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is searched beneath rootView with ViewBindings.findChildViewById. A root that is not
     * a CoordinatorLayout passes every lookup but then fails with ClassCastException at the cast
     * before the constructor call.
     */
    @NonNull
    public static ResolveThreatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return and lands on the throw below, with id
        // still holding the ID that failed.
        missingId: {
            // Lookups run in field order, so when several views are absent only the first is
            // reported. For example, with deleteThreatCta found and deleteThreatDivider absent, id
            // is R.id.deleteThreatDivider when the block exits.
            id = R.id.deleteThreatCta;
            TextView deleteThreatCta = ViewBindings.findChildViewById(rootView, id);
            if (deleteThreatCta == null) {
                break missingId;
            }

            id = R.id.deleteThreatDivider;
            View deleteThreatDivider = ViewBindings.findChildViewById(rootView, id);
            if (deleteThreatDivider == null) {
                break missingId;
            }

            id = R.id.filePath;
            TextView filePath = ViewBindings.findChildViewById(rootView, id);
            if (filePath == null) {
                break missingId;
            }

            id = R.id.filePathLabel;
            TextView filePathLabel = ViewBindings.findChildViewById(rootView, id);
            if (filePathLabel == null) {
                break missingId;
            }

            id = R.id.ignoreThreatCta;
            TextView ignoreThreatCta = ViewBindings.findChildViewById(rootView, id);
            if (ignoreThreatCta == null) {
                break missingId;
            }

            id = R.id.ignoreThreatDivider;
            View ignoreThreatDivider = ViewBindings.findChildViewById(rootView, id);
            if (ignoreThreatDivider == null) {
                break missingId;
            }

            id = R.id.malwareName;
            TextView malwareName = ViewBindings.findChildViewById(rootView, id);
            if (malwareName == null) {
                break missingId;
            }

            id = R.id.resolveThreatBackground;
            View resolveThreatBackground = ViewBindings.findChildViewById(rootView, id);
            if (resolveThreatBackground == null) {
                break missingId;
            }

            id = R.id.resolveThreatContainer;
            ConstraintLayout resolveThreatContainer = ViewBindings.findChildViewById(rootView, id);
            if (resolveThreatContainer == null) {
                break missingId;
            }

            id = R.id.unIgnoreThreatCta;
            TextView unIgnoreThreatCta = ViewBindings.findChildViewById(rootView, id);
            if (unIgnoreThreatCta == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed, so no argument here is null.
            return new ResolveThreatBinding((CoordinatorLayout) rootView, deleteThreatCta,
                    deleteThreatDivider, filePath, filePathLabel, ignoreThreatCta,
                    ignoreThreatDivider, malwareName, resolveThreatBackground,
                    resolveThreatContainer, unIgnoreThreatCta);
        }
        // getResourceName turns the integer id into its full resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
