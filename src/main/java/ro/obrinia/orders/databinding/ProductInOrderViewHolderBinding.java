/*
 * Binds the layout for one product line inside an order: an image card, name, description, price,
 * old price and a chip. Unlike the other bindings shown, its root is a LinearLayout, and getRoot
 * and the cast in bind use that type. inflate creates R.layout.product_in_order_view_holder and
 * calls bind. bind checks each required child in order and throws with the first missing ID.
 */
package ro.obrinia.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import ro.obrinia.orders.R;

public final class ProductInOrderViewHolderBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the passed view to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Looked up by its own ID, separate from cardView, so the layout must contain both cards for
   * bind to succeed.
   */
  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Required like price, since bind does not let it be absent; whether it is shown is left to the
   * caller.
   */
  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * A nested LinearLayout found by ID; name and description are found on their own, so bind does
   * not check that they sit inside it.
   */
  @NonNull
  public final LinearLayout titleAndDescription;

  private ProductInOrderViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardViewImage, @NonNull Chip chip,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView price,
      @NonNull LinearLayout titleAndDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewImage = cardViewImage;
    this.chip = chip;
    this.description = description;
    this.image = image;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.titleAndDescription = titleAndDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInOrderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInOrderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view only if asked, so the returned
    // root is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.product_in_order_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInOrderViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cardView;
      // cardView is checked first, so if several views are missing the message names cardView,
      // because the first failed lookup ends the block.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.titleAndDescription;
      LinearLayout titleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the LinearLayout cast of rootView
      // happens here, after the children are found.
      return new ProductInOrderViewHolderBinding((LinearLayout) rootView, cardView, cardViewImage,
          chip, description, image, name, oldPrice, price, titleAndDescription);
    }
    // id still holds the ID of the lookup that failed; if only R.id.price is absent, the message
    // names price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
