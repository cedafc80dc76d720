/*
 * Binds the sign-in screen layout, rooted at a NestedScrollView, to typed fields: container, logo,
 * toolbar, email and password inputs with their layouts, the main call-to-action button and the
 * create-account text. Both inflate overloads end in bind, which looks up nine required children
 * in a fixed order. It either builds the binding or throws, so no field is ever null. The root
 * appears twice, as rootView and rootSignIn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;
import com.anchorfree.ultraav.ui.widget.ButtonWithProgress;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object as rootSignIn.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView rootSignIn;
    @NonNull
    public final ConstraintLayout signInContainer;
    @NonNull
    public final TextView signInCreateAccountCta;
    /**
     * Custom button type: if the layout puts another view class under this id, the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ButtonWithProgress signInCta;
    @NonNull
    public final TextInputEditText signInEmail;
    @NonNull
    public final TextInputLayout signInEmailLayout;
    @NonNull
    public final ImageView signInLogo;
    @NonNull
    public final TextInputEditText signInPassword;
    @NonNull
    public final TextInputLayout signInPasswordLayout;
    @NonNull
    public final Toolbar signInToolbar;

    @NonNull
    public static SignInBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a layout whose root is not a NestedScrollView
        // fails here with ClassCastException rather than with the missing-view error.
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        // i is set before each lookup and never after, so at the throw it still holds the id that
        // returned null. For example, if signInPassword is missing, the lookups stop there and the
        // message names it, not signInPasswordLayout or signInToolbar.
        int i = R.id.signInContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.signInCreateAccountCta;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.signInCta;
                ButtonWithProgress buttonWithProgress = (ButtonWithProgress) ViewBindings.findChildViewById(view, i);
                if (buttonWithProgress != null) {
                    i = R.id.signInEmail;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                    if (textInputEditText != null) {
                        i = R.id.signInEmailLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                        if (textInputLayout != null) {
                            i = R.id.signInLogo;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.id.signInPassword;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                if (textInputEditText2 != null) {
                                    i = R.id.signInPasswordLayout;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout2 != null) {
                                        i = R.id.signInToolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar != null) {
                                            // The root is passed twice, then the children in
                                            // constructor order. The two TextInputEditText
                                            // arguments share a type, as do the two
                                            // TextInputLayout ones, so swapping either pair would
                                            // compile but bind the wrong views.
                                            return new SignInBinding(nestedScrollView, nestedScrollView, constraintLayout, textView, buttonWithProgress, textInputEditText, textInputLayout, imageView, textInputEditText2, textInputLayout2, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the id's full resource name in the form package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns an unattached view with no parent; the caller must add getRoot() to a container
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Typed as NestedScrollView, so callers need no cast to use scroll-view methods.
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument; each
     * parameter is stored unchanged.
     */
    private SignInBinding(@NonNull NestedScrollView nestedScrollView, @NonNull NestedScrollView nestedScrollView2, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ButtonWithProgress buttonWithProgress, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull ImageView imageView, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull Toolbar toolbar) {
        this.rootView = nestedScrollView;
        this.rootSignIn = nestedScrollView2;
        this.signInContainer = constraintLayout;
        this.signInCreateAccountCta = textView;
        this.signInCta = buttonWithProgress;
        this.signInEmail = textInputEditText;
        this.signInEmailLayout = textInputLayout;
        this.signInLogo = imageView;
        this.signInPassword = textInputEditText2;
        this.signInPasswordLayout = textInputLayout2;
        this.signInToolbar = toolbar;
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the
        // inflated root rather than the parent, and the view is added explicitly below. A null
        // viewGroup with attachToParent true throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.screen_sign_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
