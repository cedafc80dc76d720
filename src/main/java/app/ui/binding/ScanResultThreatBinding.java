/*
 * Binds the item_scan_result_threat layout, a CardView root with eleven children found by ID. They
 * are a plain View frame, a FrameLayout container, three ImageViews and six TextViews. Either
 * inflate overload hands the inflated root to bind, which looks up each child in declaration order
 * and builds the binding only when all eleven exist. The first absent ID aborts the search with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class ScanResultThreatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class placed at this ID satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View fileFrame;

  @NonNull
  public final FrameLayout flMalwareContainer;

  @NonNull
  public final TextView threatDescription;

  @NonNull
  public final ImageView threatFileIcon;

  @NonNull
  public final TextView threatFilePath;

  @NonNull
  public final TextView threatFileSize;

  @NonNull
  public final ImageView threatIcon;

  @NonNull
  public final TextView threatItemTitle;

  @NonNull
  public final ImageView threatMenuCta;

  @NonNull
  public final TextView threatSubTitle;

  @NonNull
  public final TextView threatTitle;

  private ScanResultThreatBinding(@NonNull CardView rootView, @NonNull View fileFrame,
      @NonNull FrameLayout flMalwareContainer, @NonNull TextView threatDescription,
      @NonNull ImageView threatFileIcon, @NonNull TextView threatFilePath,
      @NonNull TextView threatFileSize, @NonNull ImageView threatIcon,
      @NonNull TextView threatItemTitle, @NonNull ImageView threatMenuCta,
      @NonNull TextView threatSubTitle, @NonNull TextView threatTitle) {
    this.rootView = rootView;
    this.fileFrame = fileFrame;
    this.flMalwareContainer = flMalwareContainer;
    this.threatDescription = threatDescription;
    this.threatFileIcon = threatFileIcon;
    this.threatFilePath = threatFilePath;
    this.threatFileSize = threatFileSize;
    this.threatIcon = threatIcon;
    this.threatItemTitle = threatItemTitle;
    this.threatMenuCta = threatMenuCta;
    this.threatSubTitle = threatSubTitle;
    this.threatTitle = threatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultThreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultThreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root rather than the
    // parent. The root is added below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scan_result_threat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything: it accepts any already inflated view whose root is a CardView and
   * whose descendants carry all eleven IDs.
   */
  @NonNull
  public static ScanResultThreatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search stops at the first null. A layout lacking both threatIcon and threatTitle
      // reports threatIcon, and the IDs after it are never looked up.
      id = R.id.fileFrame;
      View fileFrame = ViewBindings.findChildViewById(rootView, id);
      if (fileFrame == null) {
        break missingId;
      }

      id = R.id.flMalwareContainer;
      FrameLayout flMalwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMalwareContainer == null) {
        break missingId;
      }

      id = R.id.threatDescription;
      TextView threatDescription = ViewBindings.findChildViewById(rootView, id);
      if (threatDescription == null) {
        break missingId;
      }

      id = R.id.threatFileIcon;
      ImageView threatFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatFileIcon == null) {
        break missingId;
      }

      id = R.id.threatFilePath;
      TextView threatFilePath = ViewBindings.findChildViewById(rootView, id);
      if (threatFilePath == null) {
        break missingId;
      }

      id = R.id.threatFileSize;
      TextView threatFileSize = ViewBindings.findChildViewById(rootView, id);
      if (threatFileSize == null) {
        break missingId;
      }

      id = R.id.threatIcon;
      ImageView threatIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatIcon == null) {
        break missingId;
      }

      id = R.id.threatItemTitle;
      TextView threatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (threatItemTitle == null) {
        break missingId;
      }

      id = R.id.threatMenuCta;
      // This ID must hold an ImageView or a subclass of it; any other view class throws
      // ClassCastException on assignment rather than the missing-view error.
      ImageView threatMenuCta = ViewBindings.findChildViewById(rootView, id);
      if (threatMenuCta == null) {
        break missingId;
      }

      id = R.id.threatSubTitle;
      TextView threatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (threatSubTitle == null) {
        break missingId;
      }

      id = R.id.threatTitle;
      TextView threatTitle = ViewBindings.findChildViewById(rootView, id);
      if (threatTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still requires the root to be a
      // CardView, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ScanResultThreatBinding((CardView) rootView, fileFrame, flMalwareContainer,
          threatDescription, threatFileIcon, threatFilePath, threatFileSize, threatIcon,
          threatItemTitle, threatMenuCta, threatSubTitle, threatTitle);
    }
    // id holds the ID whose lookup returned null, and getResourceName maps it to a name like
    // package:id/threatTitle for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
