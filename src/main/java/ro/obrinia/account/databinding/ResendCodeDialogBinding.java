/*
 * Holds typed references to the views of the resend_code_dialog layout, whose root is a
 * LinearLayout. Either inflate method ends in bind, which requires the ccp, phone, phoneLayout and
 * phoneTIL children and throws on the first one it cannot find.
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

public final class ResendCodeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException after all lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextInputLayout phoneTIL;

  private ResendCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText phone, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextInputLayout phoneTIL) {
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
  public static ResendCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // while still returning the root, not the parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.resend_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ccp, phone, phoneLayout, phoneTIL; if phone and phoneTIL were both absent, the
   * exception would name phone only.
   */
  @NonNull
  public static ResendCodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      return new ResendCodeDialogBinding((LinearLayout) rootView, ccp, phone, phoneLayout,
          phoneTIL);
    }
    // Reached only through a break; id then holds the failed ID, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
