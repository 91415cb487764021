/*
 * Gives typed access to the eight child views of the voucher_view_holder layout, whose root is a
 * ConstraintLayout. inflate builds the tree, adds it to a parent if asked, and passes the root to
 * bind. bind finds each child by ID in a fixed order and returns a binding only if every one is
 * present; otherwise it throws a NullPointerException naming the first absent ID. Every field is
 * final and set in the private constructor, so instances come only from bind or inflate.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.account.R;

public final class VoucherViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView expiration;

  /**
   * The guideline is bound like any other child, so its ID must also exist in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton use;

  @NonNull
  public final TextView voucherTitle;

  private VoucherViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView code, @NonNull TextView expiration,
      @NonNull Guideline guideline, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull MaterialButton use, @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.background = background;
    this.code = code;
    this.expiration = expiration;
    this.guideline = guideline;
    this.logo = logo;
    this.name = name;
    this.use = use;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the layout's own root as the view given
    // to bind. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.voucher_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks here and falls through to the throw, with id set to the view that was
    // missing. Because the checks run top to bottom, a layout lacking both code and logo reports
    // code.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.use;
      MaterialButton use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new VoucherViewHolderBinding((ConstraintLayout) rootView, background, code, expiration,
          guideline, logo, name, use, voucherTitle);
    }
    // The numeric ID is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
