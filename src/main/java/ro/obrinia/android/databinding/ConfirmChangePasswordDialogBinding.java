/*
 * Binds the confirm_change_password_dialog layout: a LinearLayout root and one required
 * SmsConfirmationView. inflate builds the tree and passes its root to bind. bind finds the view by
 * id and returns the binding, or throws.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;

import ro.obrinia.android.R;

public final class ConfirmChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child this binding exposes; bind refuses to build a binding without it.
   */
  @NonNull
  public final SmsConfirmationView smsConfirmationView;

  private ConfirmChangePasswordDialogBinding(@NonNull LinearLayout rootView,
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
  public static ConfirmChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the LinearLayout root. A true attachToParent with a null
    // parent throws on the next line.
    View root = inflater.inflate(R.layout.confirm_change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmChangePasswordDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The lookup uses the id sms_confirmation_view; the field name smsConfirmationView plays no
      // part in finding it.
      id = R.id.sms_confirmation_view;
      SmsConfirmationView smsConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ConfirmChangePasswordDialogBinding((LinearLayout) rootView, smsConfirmationView);
    }
    // The message ends with the resource name of sms_confirmation_view, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
