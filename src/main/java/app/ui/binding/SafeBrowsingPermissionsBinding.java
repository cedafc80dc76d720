/*
 * Binds the screen_safe_browsing_permissions layout: it inflates the layout or accepts an existing
 * tree, then collects eleven typed child views and the FrameLayout root into one immutable object.
 * Control always ends in bind, which checks each required ID in turn. bind returns a fully
 * populated instance or throws before any instance exists, so callers never see a partially filled
 * binding. The typed fields let callers set text, images and click handlers on the close icon,
 * confirm button and step views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class SafeBrowsingPermissionsBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns this same reference, never a copy.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is final and non-null once construction finishes, since the constructor is
     * reached only after every lookup in bind has succeeded.
     */
    @NonNull
    public final Button accessibilityAccessConfirmCta;

    @NonNull
    public final TextView accessibilityAccessHeader;

    @NonNull
    public final TextView accessibilityAccessLabelStep1;

    @NonNull
    public final TextView accessibilityAccessLabelStep2;

    @NonNull
    public final TextView accessibilityAccessStep1AppName;

    /**
     * Typed as plain View, so callers get only View methods on this container without casting it
     * themselves.
     */
    @NonNull
    public final View accessibilityAccessStep1Container;

    @NonNull
    public final ImageView accessibilityAccessStep1Logo;

    @NonNull
    public final TextView accessibilityAccessStep1Status;

    @NonNull
    public final View accessibilityAccessStep2Container;

    /**
     * Declared as ImageView; the view with this ID in the layout must be an ImageView or a
     * subclass, since findChildViewById returns it cast to the declared type.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView textView;

    /**
     * Only bind calls this constructor, after each argument has been found.
     */
    private SafeBrowsingPermissionsBinding(@NonNull FrameLayout rootView,
                                           @NonNull Button accessibilityAccessConfirmCta,
                                           @NonNull TextView accessibilityAccessHeader,
                                           @NonNull TextView accessibilityAccessLabelStep1,
                                           @NonNull TextView accessibilityAccessLabelStep2,
                                           @NonNull TextView accessibilityAccessStep1AppName,
                                           @NonNull View accessibilityAccessStep1Container,
                                           @NonNull ImageView accessibilityAccessStep1Logo,
                                           @NonNull TextView accessibilityAccessStep1Status,
                                           @NonNull View accessibilityAccessStep2Container,
                                           @NonNull ImageView btnClose, @NonNull TextView textView) {
        this.rootView = rootView;
        this.accessibilityAccessConfirmCta = accessibilityAccessConfirmCta;
        this.accessibilityAccessHeader = accessibilityAccessHeader;
        this.accessibilityAccessLabelStep1 = accessibilityAccessLabelStep1;
        this.accessibilityAccessLabelStep2 = accessibilityAccessLabelStep2;
        this.accessibilityAccessStep1AppName = accessibilityAccessStep1AppName;
        this.accessibilityAccessStep1Container = accessibilityAccessStep1Container;
        this.accessibilityAccessStep1Logo = accessibilityAccessStep1Logo;
        this.accessibilityAccessStep1Status = accessibilityAccessStep1Status;
        this.accessibilityAccessStep2Container = accessibilityAccessStep2Container;
        this.btnClose = btnClose;
        this.textView = textView;
    }

    /**
     * Returns the root as FrameLayout rather than plain View, matching the cast done in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no container; the result is unattached and uses no parent layout
     * params.
     */
    @NonNull
    public static SafeBrowsingPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeBrowsingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root, but attachToRoot stays
        // false so the attach step below happens after inflation.
        View root = inflater.inflate(R.layout.screen_safe_browsing_permissions, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required view under rootView in declaration order and fails fast on the first one
     * that returns null.
     */
    @NonNull
    public static SafeBrowsingPermissionsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed check breaks to the code after this block; only the successful path returns
        // from inside it.
        missingId: {
            // Because id is overwritten before each lookup, after a break it holds the ID that was
            // not found. For example, if the first four views are found and
            // accessibilityAccessStep1AppName is absent, that ID is the one reported.
            id = R.id.accessibilityAccessConfirmCta;
            Button accessibilityAccessConfirmCta = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessConfirmCta == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessHeader;
            TextView accessibilityAccessHeader = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessHeader == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessLabelStep1;
            TextView accessibilityAccessLabelStep1 = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessLabelStep1 == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessLabelStep2;
            TextView accessibilityAccessLabelStep2 = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessLabelStep2 == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessStep1AppName;
            TextView accessibilityAccessStep1AppName = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessStep1AppName == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessStep1Container;
            View accessibilityAccessStep1Container = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessStep1Container == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessStep1Logo;
            ImageView accessibilityAccessStep1Logo = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessStep1Logo == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessStep1Status;
            TextView accessibilityAccessStep1Status = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessStep1Status == null) {
                break missingId;
            }

            id = R.id.accessibilityAccessStep2Container;
            View accessibilityAccessStep2Container = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityAccessStep2Container == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Last check; passing it means all eleven child views were found.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the root of the tree to be a FrameLayout; any other root type
            // throws ClassCastException here, after every lookup has already passed.
            return new SafeBrowsingPermissionsBinding((FrameLayout) rootView,
                    accessibilityAccessConfirmCta, accessibilityAccessHeader,
                    accessibilityAccessLabelStep1, accessibilityAccessLabelStep2,
                    accessibilityAccessStep1AppName, accessibilityAccessStep1Container,
                    accessibilityAccessStep1Logo, accessibilityAccessStep1Status,
                    accessibilityAccessStep2Container, btnClose, textView);
        }
        // Resolves the numeric id into its resource name so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is formed by concatenating a fixed prefix with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
