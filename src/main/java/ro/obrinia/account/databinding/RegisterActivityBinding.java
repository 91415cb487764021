/*
 * Holds typed references to the views of the register_activity layout: TextInputEditText and
 * TextInputLayout views, a CountryCodePicker, four MaterialCheckBox views, two TextViews, a
 * register button and the app bar. Instances come only from bind, reached directly or through
 * either inflate method. bind resolves the twenty-two ID-based children one after another and
 * stops with a NullPointerException naming the first one missing. The root CoordinatorLayout is
 * stored twice, as the private rootView and the public myCoordinatorLayout, and all fields are
 * final, so a binding never changes the views it points to.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import ro.obrinia.account.R;

public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in myCoordinatorLayout as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final TextInputLayout firstNameTIL;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final MaterialCheckBox gdprEmail;

  @NonNull
  public final MaterialCheckBox gdprNotifications;

  @NonNull
  public final MaterialCheckBox gdprSms;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final TextInputEditText lastname;

  /**
   * Assigned from the root itself rather than found by ID, so it cannot be missing and is always
   * the same object as getRoot().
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
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneTIL;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final MaterialCheckBox termsAndConditions;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private so that only bind can build an instance, after checking that none of the twenty-two
   * looked-up views is null.
   */
  private RegisterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordTIL,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTIL,
      @NonNull TextInputLayout firstNameTIL, @NonNull TextInputEditText firstname,
      @NonNull MaterialCheckBox gdprEmail, @NonNull MaterialCheckBox gdprNotifications,
      @NonNull MaterialCheckBox gdprSms, @NonNull TextInputLayout lastNameTil,
      @NonNull TextInputEditText lastname, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull TextView offersTitle, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordTIL, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneTIL, @NonNull MaterialButton register,
      @NonNull MaterialCheckBox termsAndConditions, @NonNull TextView termsAndConditionsText,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ccp = ccp;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.email = email;
    this.emailTIL = emailTIL;
    this.firstNameTIL = firstNameTIL;
    this.firstname = firstname;
    this.gdprEmail = gdprEmail;
    this.gdprNotifications = gdprNotifications;
    this.gdprSms = gdprSms;
    this.lastNameTil = lastNameTil;
    this.lastname = lastname;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.offersTitle = offersTitle;
    this.password = password;
    this.passwordTIL = passwordTIL;
    this.phone = phone;
    this.phoneTIL = phoneTIL;
    this.register = register;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsText = termsAndConditionsText;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes have no parent to produce layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would then return
    // the parent. Adding the root through addView keeps root pointing at the layout's own top
    // view, which bind expects.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order from app_bar_layout to topAppBar. Each ID is written into
   * id before its lookup, so a break leaves id naming the view that was not found.
   */
  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every path through this block either returns a binding or breaks to the throw below; no
    // partially filled instance can escape.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      // The R.id name follows the layout XML (confirm_password) while the field is camel case
      // (confirmPassword); the lookup depends only on the ID.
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

      id = R.id.firstNameTIL;
      TextInputLayout firstNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTIL == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      // The three gdpr check boxes are looked up in email, notifications, sms order; each is
      // required, so removing one from the layout makes bind throw.
      id = R.id.gdpr_email;
      MaterialCheckBox gdprEmail = ViewBindings.findChildViewById(rootView, id);
      if (gdprEmail == null) {
        break missingId;
      }

      id = R.id.gdpr_notifications;
      MaterialCheckBox gdprNotifications = ViewBindings.findChildViewById(rootView, id);
      if (gdprNotifications == null) {
        break missingId;
      }

      id = R.id.gdpr_sms;
      MaterialCheckBox gdprSms = ViewBindings.findChildViewById(rootView, id);
      if (gdprSms == null) {
        break missingId;
      }

      id = R.id.lastNameTil;
      TextInputLayout lastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTil == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      // Cast without any lookup; if this layout's root were not a CoordinatorLayout, this would
      // throw ClassCastException, not the missing-view exception.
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

      // Here the phone ID maps to a TextInputEditText, whereas PersonalDataBinding maps the same
      // R.id.phone to a MaterialButton; each binding's field type matches its own layout.
      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneTIL;
      TextInputLayout phoneTIL = ViewBindings.findChildViewById(rootView, id);
      if (phoneTIL == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      MaterialCheckBox termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The argument order must match the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new RegisterActivityBinding((CoordinatorLayout) rootView, appBarLayout, ccp,
          confirmPassword, confirmPasswordTIL, email, emailTIL, firstNameTIL, firstname, gdprEmail,
          gdprNotifications, gdprSms, lastNameTil, lastname, myCoordinatorLayout, offersTitle,
          password, passwordTIL, phone, phoneTIL, register, termsAndConditions,
          termsAndConditionsText, topAppBar);
    }
    // id still holds the ID of the first view found missing; for example, with both password and
    // phone absent, the message names password, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
