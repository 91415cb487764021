/*
 * Holds typed references to the views of the reset_password layout so callers can reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each required child by ID, stops at the first one that is missing, and throws a
 * NullPointerException naming that ID's resource. The root itself must be a CoordinatorLayout; it
 * is cast and exposed both through getRoot() and as myCoordinatorLayout. All fields are final and
 * set once in the private constructor, so a binding can only come from bind or inflate.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.account.R;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  /**
   * This is the same object as the root, not a child found by ID.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final TextView offersTitle;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final MaterialButton resetPassword;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordTIL, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull TextView offersTitle, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordTIL, @NonNull MaterialButton resetPassword,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.offersTitle = offersTitle;
    this.password = password;
    this.passwordTIL = passwordTIL;
    this.resetPassword = resetPassword;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so the value handed to bind is
    // the layout's own root rather than the parent. When attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // with id still holding the failing ID. The lookup order decides which view is reported: if
    // both password and topAppBar are absent, the message names password.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_passwordTIL;
      TextInputLayout confirmPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTIL == null) {
        break missingId;
      }

      // Nothing is looked up here; the root is cast directly, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.offersTitle;
      TextView offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = ViewBindings.findChildViewById(rootView, id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      MaterialButton resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ResetPasswordBinding((CoordinatorLayout) rootView, appBarLayout, confirmPassword,
          confirmPasswordTIL, myCoordinatorLayout, offersTitle, password, passwordTIL,
          resetPassword, topAppBar);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
