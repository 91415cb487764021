/*
 * Binds the favorite_products_fragment layout, whose root is a CoordinatorLayout, to typed fields
 * for its button, its empty-state layout and its product list. The inflate overloads create the
 * layout and hand its root to bind, which resolves each child by id and throws naming the first
 * one missing.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.products.R;

public final class FavoriteProductsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as myCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addAProduct;

  /**
   * Not looked up: bind assigns the root itself, because the child lookup searches only below the
   * root and would not find it.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final ConstraintLayout noFavoriteProductsView;

  @NonNull
  public final RecyclerView productList;

  private FavoriteProductsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addAProduct, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull ConstraintLayout noFavoriteProductsView, @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.addAProduct = addAProduct;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.noFavoriteProductsView = noFavoriteProductsView;
    this.productList = productList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent while still using
    // parent for layout params; attachment is done separately below.
    View root = inflater.inflate(R.layout.favorite_products_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProductsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If add_a_product is present but no_favorite_products_view is not, id holds the latter when
    // the block breaks, so the exception names it and productList is never looked up.
    missingId: {
      id = R.id.add_a_product;
      Button addAProduct = ViewBindings.findChildViewById(rootView, id);
      if (addAProduct == null) {
        break missingId;
      }

      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.no_favorite_products_view;
      ConstraintLayout noFavoriteProductsView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteProductsView == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      return new FavoriteProductsFragmentBinding((CoordinatorLayout) rootView, addAProduct,
          myCoordinatorLayout, noFavoriteProductsView, productList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
