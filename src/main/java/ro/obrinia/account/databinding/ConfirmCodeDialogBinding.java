/*
 * Binds a confirm-code dialog made of a LinearLayout root and a single code entry view. bind makes
 * only one lookup; when it fails, id still names sms_confirmation_view, and that name goes into
 * the thrown NullPointerException.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;

import ro.obrinia.account.R;

public final class ConfirmCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by sms_confirmation_view, the same id the account confirmation screen uses. Each binding
   * searches only under its own root, so sharing the id is harmless.
   */
  @NonNull
  public final SmsConfirmationView smsConfirmationView;

  private ConfirmCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SmsConfirmationView smsConfirmationView) {
    this.rootView = rootView;
    this.smsConfirmationView = smsConfirmationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the dialog root itself; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.confirm_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCodeDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.sms_confirmation_view;
      SmsConfirmationView smsConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationView == null) {
        break missingId;
      }

      return new ConfirmCodeDialogBinding((LinearLayout) rootView, smsConfirmationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
