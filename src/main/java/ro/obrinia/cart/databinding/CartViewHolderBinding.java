/*
 * Gives typed access to the views of the cart_view_holder layout, whose root is a LinearLayout.
 * The inflate methods inflate that layout, optionally add it to a parent, and pass the root to
 * bind. bind looks up sixteen children by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id not found.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.cart.R;

public final class CartViewHolderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it. No other field refers to the
   * root.
   */
  private final LinearLayout rootView;

  public final MaterialButton addQty;

  public final CardView cardView;

  public final CardView cardViewImage;

  public final MaterialButton delete;

  public final TextView description;

  public final CardView discountTag;

  public final TextView discountTextView;

  public final ImageView image;

  public final LinearLayout multiplyLayout;

  public final TextView name;

  public final TextView oldPrice;

  public final TextView price;

  public final TextView qty;

  public final MaterialButton removeQty;

  public final ImageView tagImage;

  public final LinearLayout titleAndDescription;

  /**
   * Private so that only bind builds instances, once all sixteen lookups have returned a view, so
   * every public field is non-null.
   */
  private CartViewHolderBinding(LinearLayout rootView, MaterialButton addQty,
      CardView cardView, CardView cardViewImage, MaterialButton delete,
      TextView description, CardView discountTag,
      TextView discountTextView, ImageView image,
      LinearLayout multiplyLayout, TextView name, TextView oldPrice,
      TextView price, TextView qty, MaterialButton removeQty,
      ImageView tagImage, LinearLayout titleAndDescription) {
    this.rootView = rootView;
    this.addQty = addQty;
    this.cardView = cardView;
    this.cardViewImage = cardViewImage;
    this.delete = delete;
    this.description = description;
    this.discountTag = discountTag;
    this.discountTextView = discountTextView;
    this.image = image;
    this.multiplyLayout = multiplyLayout;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.qty = qty;
    this.removeQty = removeQty;
    this.tagImage = tagImage;
    this.titleAndDescription = titleAndDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CartViewHolderBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the view is inflated without parent layout parameters and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  public static CartViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root,
    // which bind needs; the parent still supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.cart_view_holder, parent, false);
    // A true attachToParent requires a non-null parent; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike CartActivityBinding, this binding casts the root only when the binding is built, so a
   * root that is not a LinearLayout passes every lookup and then fails with ClassCastException.
   */
  public static CartViewHolderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.addQty;
      // Null means there is no view with this id under the root; a view with this id but of
      // another class throws ClassCastException on this assignment.
      MaterialButton addQty = ViewBindings.findChildViewById(rootView, id);
      if (addQty == null) {
        break missingId;
      }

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

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.multiplyLayout;
      LinearLayout multiplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplyLayout == null) {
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

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.removeQty;
      MaterialButton removeQty = ViewBindings.findChildViewById(rootView, id);
      if (removeQty == null) {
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

      // Reached only when all sixteen views were found; the root's cast is the last step that can
      // fail.
      return new CartViewHolderBinding((LinearLayout) rootView, addQty, cardView, cardViewImage,
          delete, description, discountTag, discountTextView, image, multiplyLayout, name, oldPrice,
          price, qty, removeQty, tagImage, titleAndDescription);
    }
    // id holds the id of the failed lookup. If delete and price are both missing, delete is
    // checked first, so the message ends in id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
