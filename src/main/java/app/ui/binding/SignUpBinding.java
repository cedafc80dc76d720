/*
 * Binds the sign-up screen layout, rooted at a NestedScrollView, to typed fields for its views.
 * These are the container, logo, toolbar, disclaimer text, email and password inputs with their
 * layouts, the password validation rules list, the main call-to-action button and the text leading
 * to sign-in. Both inflate overloads end in bind, which looks up eleven required children in a
 * fixed order and either builds the binding or throws, so every field is non-null. The root is
 * stored twice, as rootView and rootSignUp.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;
import com.anchorfree.ultraav.ui.widget.ButtonWithProgress;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object as rootSignUp.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView rootSignUp;
    @NonNull
    public final TextView signUnDisclaimer;
    @NonNull
    public final ConstraintLayout signUpContainer;
    /**
     * Custom button type: if the layout puts another view class under this id, the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ButtonWithProgress signUpCta;
    @NonNull
    public final TextInputEditText signUpEmail;
    @NonNull
    public final TextInputLayout signUpEmailLayout;
    @NonNull
    public final ImageView signUpLogo;
    @NonNull
    public final TextInputEditText signUpPassword;
    @NonNull
    public final TextInputLayout signUpPasswordLayout;
    /**
     * Bound with no adapter or layout manager set; whoever uses this binding must supply both
     * before any rows appear.
     */
    @NonNull
    public final RecyclerView signUpPasswordValidationRulesList;
    @NonNull
    public final Toolbar signUpToolbar;
    @NonNull
    public final TextView singUpSignInCta;

    @NonNull
    public static SignUpBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a layout whose root is not a NestedScrollView
        // fails here with ClassCastException rather than with the missing-view error.
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        // i is set before each lookup and never after, so at the throw it still holds the id that
        // returned null. For example, if signUpPasswordValidationRulesList is missing, the lookups
        // stop there: signUpToolbar and singUpSignInCta are never checked, and the message names
        // the list.
        int i = R.id.signUnDisclaimer;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.signUpContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.signUpCta;
                ButtonWithProgress buttonWithProgress = (ButtonWithProgress) ViewBindings.findChildViewById(view, i);
                if (buttonWithProgress != null) {
                    i = R.id.signUpEmail;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                    if (textInputEditText != null) {
                        i = R.id.signUpEmailLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                        if (textInputLayout != null) {
                            i = R.id.signUpLogo;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.id.signUpPassword;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                if (textInputEditText2 != null) {
                                    i = R.id.signUpPasswordLayout;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout2 != null) {
                                        i = R.id.signUpPasswordValidationRulesList;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (recyclerView != null) {
                                            i = R.id.signUpToolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                            if (toolbar != null) {
                                                i = R.id.singUpSignInCta;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView2 != null) {
                                                    // The root is passed twice, then the children in
                                                    // lookup order. Several arguments share a type (two
                                                    // TextView, two TextInputEditText, two
                                                    // TextInputLayout), so swapping any such pair would
                                                    // compile but bind the wrong views.
                                                    return new SignUpBinding(nestedScrollView, nestedScrollView, textView, constraintLayout, buttonWithProgress, textInputEditText, textInputLayout, imageView, textInputEditText2, textInputLayout2, recyclerView, toolbar, textView2);
                                                }
                                            }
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
    public static SignUpBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    private SignUpBinding(@NonNull NestedScrollView nestedScrollView, @NonNull NestedScrollView nestedScrollView2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull ButtonWithProgress buttonWithProgress, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull ImageView imageView, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView textView2) {
        this.rootView = nestedScrollView;
        this.rootSignUp = nestedScrollView2;
        this.signUnDisclaimer = textView;
        this.signUpContainer = constraintLayout;
        this.signUpCta = buttonWithProgress;
        this.signUpEmail = textInputEditText;
        this.signUpEmailLayout = textInputLayout;
        this.signUpLogo = imageView;
        this.signUpPassword = textInputEditText2;
        this.signUpPasswordLayout = textInputLayout2;
        this.signUpPasswordValidationRulesList = recyclerView;
        this.signUpToolbar = toolbar;
        this.singUpSignInCta = textView2;
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the
        // inflated root rather than the parent, and the view is added explicitly below. A null
        // viewGroup with attachToParent true throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.screen_sign_up, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
