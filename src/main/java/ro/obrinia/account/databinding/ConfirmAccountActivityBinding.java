/*
 * Binds the account confirmation screen: a CoordinatorLayout root with an app bar and toolbar, a
 * title and subtitle, a code entry view and a resend button. bind searches six child ids in order
 * and throws a NullPointerException naming the first one it cannot find. The instance is created
 * only after all six lookups succeed. The root is exposed twice, through getRoot and through
 * myCoordinatorLayout.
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

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ro.obrinia.account.R;

public final class ConfirmAccountActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; no id lookup is made for it.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final MaterialButton resend;

  @NonNull
  public final SmsConfirmationView smsConfirmationView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ConfirmAccountActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull MaterialButton resend, @NonNull SmsConfirmationView smsConfirmationView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.resend = resend;
    this.smsConfirmationView = smsConfirmationView;
    this.subtitle = subtitle;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the CoordinatorLayout root; when
    // attachToParent is true a null parent throws at addView.
    View root = inflater.inflate(R.layout.confirm_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmAccountActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids use underscores (app_bar_layout, sms_confirmation_view) while the fields use camel
      // case, so searching the layout by field name will not find these two ids.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This cast runs after the app bar lookup. When the app bar is missing and the root has the
      // wrong type, the NullPointerException for the app bar is the one thrown, not a
      // ClassCastException.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.resend;
      MaterialButton resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.sms_confirmation_view;
      SmsConfirmationView smsConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root object; only the cast here and the
      // one above can fail.
      return new ConfirmAccountActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          myCoordinatorLayout, resend, smsConfirmationView, subtitle, title, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
