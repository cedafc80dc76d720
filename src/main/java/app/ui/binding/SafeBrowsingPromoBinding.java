/*
 * Binds the screen_promo_safe_browsing layout, exposing its five child views and ConstraintLayout
 * root as final fields. inflate creates the tree and hands it to bind. bind looks up each required
 * ID in declaration order and either constructs the binding or throws, naming the first missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class SafeBrowsingPromoBinding implements ViewBinding {
    /**
     * Top-level view of the layout, held separately from the public fields and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView safeBrowsingPromoCloseBtn;

    @NonNull
    public final Button safeBrowsingPromoCta;

    @NonNull
    public final TextView safeBrowsingPromoDescription;

    @NonNull
    public final ImageView safeBrowsingPromoImage;

    @NonNull
    public final TextView safeBrowsingPromoTitle;

    /**
     * Private; bind is the only path that supplies these arguments, each one already checked for
     * null.
     */
    private SafeBrowsingPromoBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView safeBrowsingPromoCloseBtn, @NonNull Button safeBrowsingPromoCta,
                                     @NonNull TextView safeBrowsingPromoDescription, @NonNull ImageView safeBrowsingPromoImage,
                                     @NonNull TextView safeBrowsingPromoTitle) {
        this.rootView = rootView;
        this.safeBrowsingPromoCloseBtn = safeBrowsingPromoCloseBtn;
        this.safeBrowsingPromoCta = safeBrowsingPromoCta;
        this.safeBrowsingPromoDescription = safeBrowsingPromoDescription;
        this.safeBrowsingPromoImage = safeBrowsingPromoImage;
        this.safeBrowsingPromoTitle = safeBrowsingPromoTitle;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the ViewBinding return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, producing a standalone tree.
     */
    @NonNull
    public static SafeBrowsingPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeBrowsingPromoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params here; adding the root to it happens
        // separately below when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.screen_promo_safe_browsing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeBrowsingPromoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, while success
        // returns from inside.
        missingId: {
            // id is updated before each lookup so the error path knows which view was missing. For
            // example, if safeBrowsingPromoCloseBtn is found but safeBrowsingPromoCta is not, the
            // message names safeBrowsingPromoCta.
            id = R.id.safeBrowsingPromoCloseBtn;
            ImageView safeBrowsingPromoCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (safeBrowsingPromoCloseBtn == null) {
                break missingId;
            }

            id = R.id.safeBrowsingPromoCta;
            Button safeBrowsingPromoCta = ViewBindings.findChildViewById(rootView, id);
            if (safeBrowsingPromoCta == null) {
                break missingId;
            }

            id = R.id.safeBrowsingPromoDescription;
            TextView safeBrowsingPromoDescription = ViewBindings.findChildViewById(rootView, id);
            if (safeBrowsingPromoDescription == null) {
                break missingId;
            }

            id = R.id.safeBrowsingPromoImage;
            ImageView safeBrowsingPromoImage = ViewBindings.findChildViewById(rootView, id);
            if (safeBrowsingPromoImage == null) {
                break missingId;
            }

            id = R.id.safeBrowsingPromoTitle;
            TextView safeBrowsingPromoTitle = ViewBindings.findChildViewById(rootView, id);
            if (safeBrowsingPromoTitle == null) {
                break missingId;
            }

            // All five lookups have passed; the cast then fails with ClassCastException if the
            // root is not a ConstraintLayout.
            return new SafeBrowsingPromoBinding((ConstraintLayout) rootView,
                    safeBrowsingPromoCloseBtn, safeBrowsingPromoCta, safeBrowsingPromoDescription,
                    safeBrowsingPromoImage, safeBrowsingPromoTitle);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
