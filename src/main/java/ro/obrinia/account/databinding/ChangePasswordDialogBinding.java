/*
 * Binds a change-password dialog whose NestedScrollView root holds three password edit texts, each
 * with its own TextInputLayout, plus five checkboxes. Callers either inflate the layout or hand an
 * existing root to bind. bind checks eleven ids in the alphabetical order of the field names and
 * creates the binding only when every lookup succeeds. All fields are final, so one binding always
 * refers to the views of the single tree it was built from.
 */
package ro.obrinia.account.databinding;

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

import ro.obrinia.account.R;

public final class ChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The five CheckBox fields are plain references; nothing in this class reads or sets their
   * checked state.
   */
  @NonNull
  public final CheckBox capital;

  @NonNull
  public final CheckBox characters;

  @NonNull
  public final CheckBox confirm;

  /**
   * Each edit text and its TextInputLayout are looked up under separate ids, so the layout must
   * give both their own id; finding one says nothing about the other.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordTIL;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordTIL;

  @NonNull
  public final CheckBox number;

  @NonNull
  public final CheckBox special;

  /**
   * Arguments come in the same order bind finds them. Swapping two arguments of the same type,
   * such as two CheckBoxes, would still compile but would bind views to the wrong fields.
   */
  private ChangePasswordDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox capital, @NonNull CheckBox characters, @NonNull CheckBox confirm,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordTIL,
      @NonNull TextInputEditText currentPassword, @NonNull TextInputLayout currentPasswordTIL,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordTIL,
      @NonNull CheckBox number, @NonNull CheckBox special) {
    this.rootView = rootView;
    this.capital = capital;
    this.characters = characters;
    this.confirm = confirm;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.currentPassword = currentPassword;
    this.currentPasswordTIL = currentPasswordTIL;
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

  /**
   * The root is returned unattached, and its root element's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root that bind expects. A null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Example: if currentPassword is found but currentPasswordTIL is not, id still holds
    // R.id.currentPasswordTIL when the break runs. That name appears in the message, and the last
    // four lookups are skipped.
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

      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.currentPasswordTIL;
      TextInputLayout currentPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTIL == null) {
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

      // The root cast happens last and throws ClassCastException when the layout root is not a
      // NestedScrollView.
      return new ChangePasswordDialogBinding((NestedScrollView) rootView, capital, characters,
          confirm, confirmPassword, confirmPasswordTIL, currentPassword, currentPasswordTIL,
          newPassword, newPasswordTIL, number, special);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
