/*
 * Holds typed references to the views of the promotion_product layout, whose root is a
 * ConstraintLayout. Both inflate methods funnel into bind. bind finds the seven required children
 * by ID in a fixed order and throws on the first that is missing, so a constructed instance always
 * has every field set.
 */
package ro.obrinia.account.databinding;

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

import ro.obrinia.account.R;

public final class PromotionProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field exposes the root, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToCart;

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

  @NonNull
  public final RecyclerView recyclerView;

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

  @NonNull
  public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must attach getRoot() wherever the
    // layout is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent only
    // supplies layout params, and attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.promotion_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order addToCart, bottom, contentCardView, productDescription,
   * productImage, productTitle, recyclerView. The first null lookup breaks out of the labeled
   * block with id still set to that view's ID.
   */
  @NonNull
  public static PromotionProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of the wrong
      // type surfaces here as ClassCastException.
      return new PromotionProductBinding((ConstraintLayout) rootView, addToCart, bottom,
          contentCardView, productDescription, productImage, productTitle, recyclerView);
    }
    // Turns the numeric ID of the first missing view into its resource name for the exception
    // message; if productImage and recyclerView were both missing, only productImage would be
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
