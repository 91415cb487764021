/*
 * Binds one order_view row: a LinearLayout root holding four TextViews for the order's date, id,
 * points received and points used. bind() finds each by id and builds the binding only when all
 * four exist, throwing a NullPointerException with the first missing id's name otherwise;
 * inflate() shares that path.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.account.R;

/**
 * View holder for order_view: one order in the loyalty points history.
 */
public final class OrderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView pointsReceived;

  @NonNull
  public final TextView pointsUsed;

  /**
   * Reached only from bind(), which has checked all four views.
   */
  private OrderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView orderDate,
      @NonNull TextView orderId, @NonNull TextView pointsReceived, @NonNull TextView pointsUsed) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.pointsReceived = pointsReceived;
    this.pointsUsed = pointsUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_view, parent, false);
    // inflate already received parent, so the root's LayoutParams match that parent before addView
    // attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in declaration order; with pointsReceived and pointsUsed both missing, id ends
      // as R.id.pointsReceived.
      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pointsReceived;
      TextView pointsReceived = ViewBindings.findChildViewById(rootView, id);
      if (pointsReceived == null) {
        break missingId;
      }

      id = R.id.pointsUsed;
      TextView pointsUsed = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsed == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a LinearLayout.
      return new OrderViewBinding((LinearLayout) rootView, orderDate, orderId, pointsReceived,
          pointsUsed);
    }
    // Turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
