/*
 * Binds the row layout for a single order, giving typed access to its date, ID, delivery time,
 * total price, status button and progress bar. An instance comes from inflate, which inflates
 * R.layout.order_viewholder and hands the view to bind, or from calling bind directly on an
 * existing view. bind looks up each child in turn and throws with the first ID it cannot find.
 */
package ro.obrinia.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.orders.R;

public final class OrderViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  /**
   * Not a looked-up child: bind sets it to the root itself, so parent and getRoot() return the
   * same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as MaterialButton, so the view at R.id.status in this layout must be that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final MaterialButton status;

  @NonNull
  public final TextView totalPrice;

  private OrderViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryTime, @NonNull TextView orderDate, @NonNull TextView orderId,
      @NonNull ConstraintLayout parent, @NonNull ProgressBar progressbar,
      @NonNull MaterialButton status, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.parent = parent;
    this.progressbar = progressbar;
    this.status = status;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adds its rows itself, so a row made here for one must use attachToParent
    // false; parent is still passed so the row's layout parameters are computed.
    View root = inflater.inflate(R.layout.order_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // The root is cast here with no lookup or null check, so a root that is not a
      // ConstraintLayout throws ClassCastException before progressbar is looked up.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new OrderViewholderBinding((ConstraintLayout) rootView, deliveryTime, orderDate,
          orderId, parent, progressbar, status, totalPrice);
    }
    // id holds the ID whose lookup failed; if R.id.order_id is missing, for example, the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
