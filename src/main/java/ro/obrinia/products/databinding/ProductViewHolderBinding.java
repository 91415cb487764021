/*
 * Holds typed references to the views of the product_view_holder layout, rooted at a LinearLayout:
 * image, name, description, discount tag, favorite button, a price button and a nested
 * RecyclerView. Each inflate overload builds the layout and passes its root to bind, which
 * resolves twelve required children in a fixed order and throws with the name of the first missing
 * one. Because only bind calls the private constructor, a binding always has every field set.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.products.R;

public final class ProductViewHolderBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final RecyclerView cartItems;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView discountTag;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ImageButton favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * The price id refers to a MaterialButton here, unlike the TextView under the same id name in
   * the other bindings; the view in this layout must have that type.
   */
  @NonNull
  public final MaterialButton price;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final LinearLayout titleAndDescription;

  private ProductViewHolderBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardViewImage, @NonNull RecyclerView cartItems,
      @NonNull TextView description, @NonNull CardView discountTag,
      @NonNull TextView discountTextView, @NonNull ImageButton favorite, @NonNull ImageView image,
      @NonNull TextView name, @NonNull MaterialButton price, @NonNull ImageView tagImage,
      @NonNull LinearLayout titleAndDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewImage = cardViewImage;
    this.cartItems = cartItems;
    this.description = description;
    this.discountTag = discountTag;
    this.discountTextView = discountTextView;
    this.favorite = favorite;
    this.image = image;
    this.name = name;
    this.price = price;
    this.tagImage = tagImage;
    this.titleAndDescription = titleAndDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately so the inflater returns the layout root, which bind casts;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.product_view_holder, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view with the expected root type and ids, not only one produced
   * by inflate.
   */
  @NonNull
  public static ProductViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if cardView, card_view_image and cartItems are found but description is missing, id
    // holds R.id.description at the break, the exception names it and the other eight lookups are
    // skipped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.cartItems;
      RecyclerView cartItems = ViewBindings.findChildViewById(rootView, id);
      if (cartItems == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_tag;
      CardView discountTag = ViewBindings.findChildViewById(rootView, id);
      if (discountTag == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialButton price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.titleAndDescription;
      LinearLayout titleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDescription == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new ProductViewHolderBinding((LinearLayout) rootView, cardView, cardViewImage,
          cartItems, description, discountTag, discountTextView, favorite, image, name, price,
          tagImage, titleAndDescription);
    }
    // The message uses the full resource name for the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
