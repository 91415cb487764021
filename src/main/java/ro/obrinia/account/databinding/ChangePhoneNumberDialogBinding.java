/*
 * Binds a change-phone-number dialog: a LinearLayout root holding a CountryCodePicker, a phone
 * edit text, its TextInputLayout and a ConstraintLayout container. The usual path is inflate, then
 * bind, which looks up the four children by id in a fixed order and throws a NullPointerException
 * naming the first one missing. ForgotPasswordDialogBinding uses the same ids and field types; the
 * two classes differ only in the layout resource each one inflates.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import ro.obrinia.account.R;

public final class ChangePhoneNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText phone;

  /**
   * Looked up separately from phone and phoneTIL, so bind requires this container to carry its own
   * id in the layout.
   */
  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextInputLayout phoneTIL;

  private ChangePhoneNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull TextInputEditText phone,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextInputLayout phoneTIL) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneTIL = phoneTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the dialog's own root; attaching
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.change_phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneNumberDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTIL;
      TextInputLayout phoneTIL = ViewBindings.findChildViewById(rootView, id);
      if (phoneTIL == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found and throws ClassCastException
      // if the root is not a LinearLayout.
      return new ChangePhoneNumberDialogBinding((LinearLayout) rootView, ccp, phone, phoneLayout,
          phoneTIL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
