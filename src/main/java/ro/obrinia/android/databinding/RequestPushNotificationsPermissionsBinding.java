/*
 * Binds the request_push_notifications_permissions layout, and since no child views are looked up,
 * the holder keeps only its ConstraintLayout root. inflate builds the tree, adds it to a parent if
 * asked, and passes it to bind, which checks for null and wraps the root.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.obrinia.android.R;

public final class RequestPushNotificationsPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RequestPushNotificationsPermissionsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPushNotificationsPermissionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPushNotificationsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.request_push_notifications_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPushNotificationsPermissionsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast to ConstraintLayout is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RequestPushNotificationsPermissionsBinding((ConstraintLayout) rootView);
  }
}
