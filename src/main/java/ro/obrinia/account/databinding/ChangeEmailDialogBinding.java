/*
 * Gives typed access to a change-email dialog made of a LinearLayout root holding an email edit
 * text and its TextInputLayout. inflate builds the view tree and passes its root to bind. bind
 * finds both children by id, email first, and throws a NullPointerException naming the first one
 * it does not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.account.R;

public final class ChangeEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTIL;

  private ChangeEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTIL) {
    this.rootView = rootView;
    this.email = email;
    this.emailTIL = emailTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here and nothing is added yet. The addView below
    // attaches the view only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.change_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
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

      // The root cast runs only after both children are found, and it throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ChangeEmailDialogBinding((LinearLayout) rootView, email, emailTIL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
