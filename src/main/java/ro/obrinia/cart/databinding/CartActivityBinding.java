/*
 * Gives typed access to the views of the cart_activity layout. The inflate methods inflate that
 * layout, optionally add it to a parent, and hand the root to bind, which looks up each required
 * child by id and builds the binding only when all of them are found. If any lookup fails, bind
 * throws a NullPointerException naming the missing id, so a returned binding never has a null
 * field.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ro.obrinia.cart.R;

public final class CartActivityBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout bottom;

  public final Button close;

  /**
   * Holds the same object as rootView; bind assigns it from the root itself, not from a child
   * lookup.
   */
  public final ConstraintLayout myCoordinatorLayout;

  public final NestedScrollView nestedScrollView;

  public final ConstraintLayout noProductsInCart;

  public final TextView offersTitle;

  public final TextView oldTotal;

  public final MaterialButton openCheckout;

  public final RecyclerView products;

  public final MaterialToolbar topAppBar;

  public final TextView total;

  public final TextView totalLabel;

  public final LinearLayout totalLayout;

  /**
   * Private so that only bind builds instances, after every lookup has returned a view.
   */
  private CartActivityBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, ConstraintLayout bottom, Button close,
      ConstraintLayout myCoordinatorLayout, NestedScrollView nestedScrollView,
      ConstraintLayout noProductsInCart, TextView offersTitle,
      TextView oldTotal, MaterialButton openCheckout,
      RecyclerView products, MaterialToolbar topAppBar, TextView total,
      TextView totalLabel, LinearLayout totalLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.close = close;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.noProductsInCart = noProductsInCart;
    this.offersTitle = offersTitle;
    this.oldTotal = oldTotal;
    this.openCheckout = openCheckout;
    this.products = products;
    this.topAppBar = topAppBar;
    this.total = total;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartActivityBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the view is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static CartActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root,
    // which bind needs; attaching is then done separately below.
    View root = inflater.inflate(R.layout.cart_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the cast below fails with ClassCastException,
   * but only after app_bar_layout, bottom and close have been found.
   */
  public static CartActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // A null result means there is no view with this id under the root; a view with this id but
      // of another class fails the implicit cast with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This is not a lookup, so id still holds R.id.close here; a wrong root type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout myCoordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_products_in_cart;
      ConstraintLayout noProductsInCart = ViewBindings.findChildViewById(rootView, id);
      if (noProductsInCart == null) {
        break missingId;
      }

      id = R.id.offersTitle;
      TextView offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      id = R.id.oldTotal;
      TextView oldTotal = ViewBindings.findChildViewById(rootView, id);
      if (oldTotal == null) {
        break missingId;
      }

      id = R.id.openCheckout;
      MaterialButton openCheckout = ViewBindings.findChildViewById(rootView, id);
      if (openCheckout == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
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

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      return new CartActivityBinding((ConstraintLayout) rootView, appBarLayout, bottom, close,
          myCoordinatorLayout, nestedScrollView, noProductsInCart, offersTitle, oldTotal,
          openCheckout, products, topAppBar, total, totalLabel, totalLayout);
    }
    // id still holds the last id tried. For example, if close and products are both missing, close
    // is checked first, so the message ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
