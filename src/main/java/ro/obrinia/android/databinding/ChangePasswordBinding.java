/*
 * Gives typed access to the change_password layout: a NestedScrollView root holding two
 * TextInputEditText fields, two TextInputLayout fields and five checkboxes. inflate creates the
 * tree, attaches it to a parent only when asked, and passes the root to bind. bind fetches all
 * nine children by id in a fixed order and builds the binding. If any is missing, it throws a
 * NullPointerException naming the first id it cannot find.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.android.R;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * capital, characters, confirm, number and special are plain CheckBox references; nothing in
   * this class reads or sets their checked state.
   */
  @NonNull
  public final CheckBox capital;

  @NonNull
  public final CheckBox characters;

  @NonNull
  public final CheckBox confirm;

  /**
   * Each TextInputEditText field has a same-named TextInputLayout field. All four are required, so
   * the layout must declare every one of their ids.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordTIL;

  @NonNull
  public final CheckBox number;

  @NonNull
  public final CheckBox special;

  /**
   * Private, so instances come only from bind, which passes every view after confirming it is
   * non-null.
   */
  private ChangePasswordBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox capital,
      @NonNull CheckBox characters, @NonNull CheckBox confirm,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordTIL,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordTIL,
      @NonNull CheckBox number, @NonNull CheckBox special) {
    this.rootView = rootView;
    this.capital = capital;
    this.characters = characters;
    this.confirm = confirm;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.newPassword = newPassword;
    this.newPasswordTIL = newPasswordTIL;
    this.number = number;
    this.special = special;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching; the caller adds
    // getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the NestedScrollView itself instead of the parent,
    // which bind needs. The parent still informs layout params.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    // Attaching needs a non-null parent; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // Order of checks is capital, characters, confirm, confirmPassword, confirmPasswordTIL,
    // newPassword, newPasswordTIL, number, special. If confirm and number were both missing, the
    // message would name confirm, since the block is left at the first failure.
    missingId: {
      id = R.id.capital;
      CheckBox capital = ViewBindings.findChildViewById(rootView, id);
      if (capital == null) {
        break missingId;
      }

      id = R.id.characters;
      CheckBox characters = ViewBindings.findChildViewById(rootView, id);
      if (characters == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTIL;
      TextInputLayout confirmPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTIL == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordTIL;
      TextInputLayout newPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTIL == null) {
        break missingId;
      }

      id = R.id.number;
      CheckBox number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.special;
      CheckBox special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a NestedScrollView throws
      // ClassCastException instead.
      return new ChangePasswordBinding((NestedScrollView) rootView, capital, characters, confirm,
          confirmPassword, confirmPasswordTIL, newPassword, newPasswordTIL, number, special);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
