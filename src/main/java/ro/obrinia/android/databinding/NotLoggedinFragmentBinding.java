/*
 * Binds the not_loggedin_fragment layout to typed references: inflate builds the view tree and
 * hands its root to bind, which finds seven child views by ID and wraps them, with the root, in
 * one immutable holder. Callers either inflate a fresh tree or bind a root they already have, and
 * both paths end in bind, so the same checks apply. The caller reaches the whole tree through
 * getRoot and each widget through the public final fields.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.android.R;

public final class NotLoggedinFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton loginWithEmail;

  @NonNull
  public final MaterialButton loginWithPhoneNumber;

  @NonNull
  public final MaterialButton register;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private NotLoggedinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView content,
      @NonNull MaterialButton forgotPassword, @NonNull ImageView image,
      @NonNull MaterialButton loginWithEmail, @NonNull MaterialButton loginWithPhoneNumber,
      @NonNull MaterialButton register) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.forgotPassword = forgotPassword;
    this.image = image;
    this.loginWithEmail = loginWithEmail;
    this.loginWithPhoneNumber = loginWithPhoneNumber;
    this.register = register;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotLoggedinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotLoggedinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; passing parent still lets it build layout params that suit
    // that parent.
    View root = inflater.inflate(R.layout.not_loggedin_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotLoggedinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found, and no later view is searched.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loginWithEmail;
      MaterialButton loginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmail == null) {
        break missingId;
      }

      id = R.id.loginWithPhoneNumber;
      MaterialButton loginWithPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneNumber == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      return new NotLoggedinFragmentBinding((ConstraintLayout) rootView, bottomLayout, content,
          forgotPassword, image, loginWithEmail, loginWithPhoneNumber, register);
    }
    // getResourceName turns the int ID into its package:type/entry name; for example, if content
    // is absent, id is R.id.content and the message ends in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
