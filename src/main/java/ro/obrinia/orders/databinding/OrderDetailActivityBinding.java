/*
 * Gives typed references to the views of the order detail layout, so callers reach them through
 * fields instead of doing their own lookups. An instance comes from one of the inflate methods,
 * which inflate R.layout.order_detail_activity and pass the result to bind, or from calling bind
 * directly on a view that is already inflated. bind finds each required child by ID in a fixed
 * order and builds the instance only when every child is present. If one is absent, it throws and
 * names the first missing ID. The fields are final, so they stay the same after construction.
 */
package ro.obrinia.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.transferwise.sequencelayout.SequenceLayout;

import ro.obrinia.orders.R;

/**
 * Only bind creates instances, since the constructor is private, and bind fills every view field
 * before the constructor returns.
 */
public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind; a root of any other type makes
   * that cast throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The binding only holds these lists and sets no adapter or layout manager on them, so the
   * caller must supply both before any item shows.
   */
  @NonNull
  public final RecyclerView costs;

  @NonNull
  public final RecyclerView costsDiscounts;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final TextView loyaltyPointsLabel;

  @NonNull
  public final TextView orderId;

  /**
   * The binding attaches no listeners to payNow or reorder; any click handling has to be added by
   * the caller.
   */
  @NonNull
  public final ExtendedFloatingActionButton payNow;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView productsLabel;

  @NonNull
  public final ExtendedFloatingActionButton reorder;

  @NonNull
  public final TextView status;

  /**
   * Held under a third-party view type, so R.id.statuses in the layout must be that exact class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SequenceLayout statuses;

  @NonNull
  public final TextView subTotalOrder;

  @NonNull
  public final TextView subTotalOrderLabel;

  @NonNull
  public final TextView subTotalProducts;

  @NonNull
  public final TextView subTotalProductsLabel;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  /**
   * Only stores views that are already located and does no checks of its own, so the non-null
   * fields rely on bind having rejected any missing view first.
   */
  private OrderDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView costs,
      @NonNull RecyclerView costsDiscounts, @NonNull TextView date,
      @NonNull TextView deliveryAddress, @NonNull TextView deliveryTime,
      @NonNull TextView deliveryType, @NonNull TextView loyaltyPoints,
      @NonNull TextView loyaltyPointsLabel, @NonNull TextView orderId,
      @NonNull ExtendedFloatingActionButton payNow, @NonNull TextView paymentType,
      @NonNull RecyclerView products, @NonNull TextView productsLabel,
      @NonNull ExtendedFloatingActionButton reorder, @NonNull TextView status,
      @NonNull SequenceLayout statuses, @NonNull TextView subTotalOrder,
      @NonNull TextView subTotalOrderLabel, @NonNull TextView subTotalProducts,
      @NonNull TextView subTotalProductsLabel, @NonNull TextView summaryLabel, @NonNull TextView tips,
      @NonNull TextView tipsLabel, @NonNull MaterialToolbar topAppBar, @NonNull TextView total,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.costs = costs;
    this.costsDiscounts = costsDiscounts;
    this.date = date;
    this.deliveryAddress = deliveryAddress;
    this.deliveryTime = deliveryTime;
    this.deliveryType = deliveryType;
    this.loyaltyPoints = loyaltyPoints;
    this.loyaltyPointsLabel = loyaltyPointsLabel;
    this.orderId = orderId;
    this.payNow = payNow;
    this.paymentType = paymentType;
    this.products = products;
    this.productsLabel = productsLabel;
    this.reorder = reorder;
    this.status = status;
    this.statuses = statuses;
    this.subTotalOrder = subTotalOrder;
    this.subTotalOrderLabel = subTotalOrderLabel;
    this.subTotalProducts = subTotalProducts;
    this.subTotalProductsLabel = subTotalProductsLabel;
    this.summaryLabel = summaryLabel;
    this.tips = tips;
    this.tipsLabel = tipsLabel;
    this.topAppBar = topAppBar;
    this.total = total;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, so an activity can hand it to
    // setContentView to show the bound layout.
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the returned root is the
    // inflated layout and not parent, while passing parent still lets the inflater build layout
    // parameters.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed ID. For example, if app_bar_layout is found but R.id.costs is
    // absent, id stays at R.id.costs and the message names that resource.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById looks for the ID among rootView's descendants, and the result is cast at
      // assignment, so a view of the wrong type throws ClassCastException instead of reaching the
      // null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.costs;
      RecyclerView costs = ViewBindings.findChildViewById(rootView, id);
      if (costs == null) {
        break missingId;
      }

      id = R.id.costsDiscounts;
      RecyclerView costsDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (costsDiscounts == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_type;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.loyaltyPoints;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.loyaltyPointsLabel;
      TextView loyaltyPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsLabel == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payNow;
      ExtendedFloatingActionButton payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.products_label;
      TextView productsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsLabel == null) {
        break missingId;
      }

      id = R.id.reorder;
      ExtendedFloatingActionButton reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statuses;
      SequenceLayout statuses = ViewBindings.findChildViewById(rootView, id);
      if (statuses == null) {
        break missingId;
      }

      id = R.id.subTotalOrder;
      TextView subTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (subTotalOrder == null) {
        break missingId;
      }

      id = R.id.subTotalOrderLabel;
      TextView subTotalOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTotalOrderLabel == null) {
        break missingId;
      }

      id = R.id.subTotalProducts;
      TextView subTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (subTotalProducts == null) {
        break missingId;
      }

      id = R.id.subTotalProductsLabel;
      TextView subTotalProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTotalProductsLabel == null) {
        break missingId;
      }

      id = R.id.summary_label;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_label;
      TextView tipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded, and rootView is cast to
      // ConstraintLayout here, after all the children were found.
      return new OrderDetailActivityBinding((ConstraintLayout) rootView, appBarLayout, costs,
          costsDiscounts, date, deliveryAddress, deliveryTime, deliveryType, loyaltyPoints,
          loyaltyPointsLabel, orderId, payNow, paymentType, products, productsLabel, reorder, status,
          statuses, subTotalOrder, subTotalOrderLabel, subTotalProducts, subTotalProductsLabel,
          summaryLabel, tips, tipsLabel, topAppBar, total, totalLabel);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so the exception reaches whoever asked for the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
