/*
 * Binds the main activity layout: it inflates the layout, looks up four required child views by
 * id, and keeps them as fields next to the root. Both inflate overloads end in bind, which either
 * returns a fully populated binding or throws, so no field is null after construction. The root
 * CoordinatorLayout is stored twice, as rootView and as mainContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FrameLayout alertContainer;
    @NonNull
    public final FrameLayout appVersionContainer;
    @NonNull
    public final Button avDebugMenu;
    @NonNull
    public final FrameLayout controllerContainer;
    @NonNull
    public final CoordinatorLayout mainContainer;

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // i always holds the id looked up last, so the exception below names the first missing
        // view. For example, if appVersionContainer is absent, i equals R.id.appVersionContainer
        // when the throw runs.
        int i = R.id.alertContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.appVersionContainer;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.avDebugMenu;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.controllerContainer;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout3 != null) {
                        // The root cast runs only after all four children are found, so a root
                        // that is not a CoordinatorLayout fails here with ClassCastException.
                        return new ActivityMainBinding((CoordinatorLayout) view, frameLayout, frameLayout2, button, frameLayout3, (CoordinatorLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated view is returned unattached, and the caller must place
        // getRoot() in a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    private ActivityMainBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull Button button, @NonNull FrameLayout frameLayout3, @NonNull CoordinatorLayout coordinatorLayout2) {
        this.rootView = coordinatorLayout;
        this.alertContainer = frameLayout;
        this.appVersionContainer = frameLayout2;
        this.avDebugMenu = button;
        this.controllerContainer = frameLayout3;
        this.mainContainer = coordinatorLayout2;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the inflater only uses the parent for layout params and
        // attaching happens through addView below. If attachToParent is true, viewGroup must be
        // non-null or addView throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
