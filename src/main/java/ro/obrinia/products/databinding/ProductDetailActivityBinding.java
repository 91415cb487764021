/*
 * Collects typed references to the views of the product_detail_activity layout, rooted at a
 * ConstraintLayout: a toolbar, an image, title, description and price text, a list, a scroll
 * container, a loading layout and two buttons. The inflate overloads create the layout and feed
 * its root to bind, the only path to an instance. bind resolves thirteen children by id, each
 * required, and stops at the first one missing with an exception naming it, so callers can use
 * every field without null checks.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.products.R;

public final class ProductDetailActivityBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout; another root type causes a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToCart;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialButton comment;

  /**
   * Typed as NestedScrollView; the view with this id must be one, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView contentCardView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceLabel;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ProductDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToCart, @NonNull ConstraintLayout bottom,
      @NonNull MaterialButton comment, @NonNull NestedScrollView contentCardView,
      @NonNull ConstraintLayout loadingLayout, @NonNull TextView oldPrice,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull TextView productPrice, @NonNull TextView productPriceLabel,
      @NonNull TextView productTitle, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.bottom = bottom;
    this.comment = comment;
    this.contentCardView = contentCardView;
    this.loadingLayout = loadingLayout;
    this.oldPrice = oldPrice;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productPriceLabel = productPriceLabel;
    this.productTitle = productTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind needs rather
    // than parent; parent is used only for layout params.
    View root = inflater.inflate(R.layout.product_detail_activity, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view, so it can bind a layout inflated elsewhere as long as it has
   * the expected root type and all thirteen ids.
   */
  @NonNull
  public static ProductDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if the first four views are found but loadingLayout is missing, id equals
    // R.id.loadingLayout at the break, the message names it and the last eight lookups never run.
    missingId: {
      id = R.id.addToCart;
      MaterialButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.comment;
      MaterialButton comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.contentCardView;
      NestedScrollView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPriceLabel;
      TextView productPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLabel == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ProductDetailActivityBinding((ConstraintLayout) rootView, addToCart, bottom,
          comment, contentCardView, loadingLayout, oldPrice, productDescription, productImage,
          productPrice, productPriceLabel, productTitle, recyclerView, toolbar);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
