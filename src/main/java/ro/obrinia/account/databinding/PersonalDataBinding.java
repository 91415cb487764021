/*
 * Holds typed references to the views of the personal_data layout, whose root is a
 * CoordinatorLayout. Callers get an instance from either inflate method or from bind on an
 * existing view, and both inflate paths end in bind. bind looks up every required child by ID in a
 * fixed order and throws on the first one that is absent. The public fields are final and set once
 * by the private constructor, so an instance exists only when all listed views were found.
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

public final class PersonalDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in myCoordinatorLayout as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextInputLayout firstNameTIL;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final TextInputEditText lastname;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot() refer
   * to one object.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final TextView offersTitle;

  @NonNull
  public final MaterialButton phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private PersonalDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton email,
      @NonNull TextView emailLabel, @NonNull TextInputLayout firstNameTIL,
      @NonNull TextInputEditText firstname, @NonNull TextInputLayout lastNameTil,
      @NonNull TextInputEditText lastname, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull TextView offersTitle, @NonNull MaterialButton phone, @NonNull TextView phoneLabel,
      @NonNull MaterialButton save, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.email = email;
    this.emailLabel = emailLabel;
    this.firstNameTIL = firstNameTIL;
    this.firstname = firstname;
    this.lastNameTil = lastNameTil;
    this.lastname = lastname;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.offersTitle = offersTitle;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.save = save;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can become matching layout params, but
    // attachToRoot stays false. The inflater would otherwise return the parent, and bind needs the
    // layout's own root, so attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in declaration order, leaving the labeled block with break as soon as a
   * lookup returns null, with id holding the missing view's ID. For example, if both email and
   * phone are absent, only email is reported, since it is checked first.
   */
  @NonNull
  public static PersonalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.email;
      MaterialButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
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

      // The root is cast without a lookup; a root that is not a CoordinatorLayout fails here with
      // ClassCastException rather than with the missing-view message.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.offersTitle;
      TextView offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new PersonalDataBinding((CoordinatorLayout) rootView, appBarLayout, email, emailLabel,
          firstNameTIL, firstname, lastNameTil, lastname, myCoordinatorLayout, offersTitle, phone,
          phoneLabel, save, topAppBar);
    }
    // Reached only through a break, when id names the first absent view; its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
