/*
 * Binds the promotion_product layout: inflate creates the view tree, and bind collects seven child
 * views by id under a ConstraintLayout root into public final fields. bind checks the children in
 * field order (addToCart, bottom, contentCardView, productDescription, productImage, productTitle,
 * recyclerView). It stops at the first one not found and throws a NullPointerException with that
 * view's resource name. The root is held only in the private rootView field, and each public field
 * comes from a lookup.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.cart.R;

public final class PromotionProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToCart;

  /**
   * A ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final NestedScrollView contentCardView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  /**
   * Looked up last, so it is reported missing only when all six earlier views were found.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: bind is the only path that creates instances, so every field is non-null once an
   * instance exists.
   */
  private PromotionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToCart, @NonNull ConstraintLayout bottom,
      @NonNull NestedScrollView contentCardView, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.bottom = bottom;
    this.contentCardView = contentCardView;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes are not turned into layout params and the
   * tree stays detached.
   */
  @NonNull
  public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by addView after inflation rather than by the inflater; parent must
   * be non-null when it is true.
   */
  @NonNull
  public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error path can name the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id the error names: if addToCart and productTitle are both absent,
      // only addToCart is reported.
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

      id = R.id.contentCardView;
      NestedScrollView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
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

      // Casting the root requires it to be a ConstraintLayout; another type throws
      // ClassCastException, but only after all seven lookups succeed.
      return new PromotionProductBinding((ConstraintLayout) rootView, addToCart, bottom,
          contentCardView, productDescription, productImage, productTitle, recyclerView);
    }
    // getResourceName gives "package:type/entry" text, such as
    // "ro.obrinia.cart:id/productTitle", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
