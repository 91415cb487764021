/*
 * Wraps an inflated login_activity tree: a CoordinatorLayout root plus eleven child views held in
 * final fields. inflate() builds the tree from the layout resource and always passes it through
 * bind(), which looks each child up by id and constructs the binding only once all eleven are
 * found. If any is absent, bind() throws a NullPointerException carrying the resource name of the
 * first missing id, while a child or root of the wrong class fails with a ClassCastException
 * instead.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import ro.obrinia.account.R;

/**
 * Typed references to the views of login_activity. phoneLayout and emailTIL start hidden; the
 * activity shows the one its login type needs.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Private, reached through getRoot(), whose return type is narrowed from View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextInputLayout phoneTIL;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind(), after every argument has been checked non-null.
   */
  private LoginActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTIL,
      @NonNull MaterialButton forgotPassword, @NonNull MaterialButton login,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTIL,
      @NonNull TextInputEditText phone, @NonNull LinearLayout phoneLayout,
      @NonNull TextInputLayout phoneTIL, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.email = email;
    this.emailTIL = emailTIL;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.password = password;
    this.passwordTIL = passwordTIL;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneTIL = phoneTIL;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and, with no parent,
    // its own layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // parent is passed to inflate even though attaching waits until here, so the root already
    // carries LayoutParams generated by that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed; if
      // email is absent, the block ends with id equal to R.id.email, ccp's lookup having already
      // passed.
      id = R.id.ccp;
      // findChildViewById searches below rootView's children, not rootView itself; a view of
      // another class under this id fails the assignment with ClassCastException.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTIL;
      TextInputLayout phoneTIL = ViewBindings.findChildViewById(rootView, id);
      if (phoneTIL == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a CoordinatorLayout.
      return new LoginActivityBinding((CoordinatorLayout) rootView, ccp, email, emailTIL,
          forgotPassword, login, password, passwordTIL, phone, phoneLayout, phoneTIL, topAppBar);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null field, so a layout out of step with this class
    // is caught on the first inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
