/*
 * Binds the orders screen layout: an app bar with its toolbar, a list of orders, and a view for
 * when there are no orders. inflate builds R.layout.orders_activity and passes the view to bind.
 * bind checks that all four required children exist before it builds the binding, and otherwise
 * throws with the first missing ID.
 */
package ro.obrinia.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ro.obrinia.orders.R;

public final class OrdersActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held alongside ordersList, and this class sets no visibility, so the caller decides which of
   * the two is shown.
   */
  @NonNull
  public final ConstraintLayout noOrdersView;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final MaterialToolbar topAppBar;

  private OrdersActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout noOrdersView,
      @NonNull RecyclerView ordersList, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noOrdersView = noOrdersView;
    this.ordersList = ordersList;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked, so the binding's root is the
    // layout root and never parent.
    View root = inflater.inflate(R.layout.orders_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.no_orders_view;
      ConstraintLayout noOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersView == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Built only once all four lookups have succeeded; rootView is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException.
      return new OrdersActivityBinding((ConstraintLayout) rootView, appBarLayout, noOrdersView,
          ordersList, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
