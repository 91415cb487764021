/*
 * Holds typed references to the views of the cart_item_view_holder layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, which finds each required child by id and fails with the name of the first one absent.
 * Only bind calls the private constructor, so every public field is set once and is non-null
 * afterwards.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.obrinia.products.R;

/**
 * Instances do not change after construction; each field refers to a view inside the tree under
 * rootView.
 */
public final class CartItemViewHolderBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed view to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addQty;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout multiplyLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  @NonNull
  public final MaterialButton removeQty;

  @NonNull
  public final LinearLayout titleAndDescription;

  private CartItemViewHolderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addQty,
      @NonNull CardView cardView, @NonNull MaterialButton delete, @NonNull TextView description,
      @NonNull LinearLayout multiplyLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView qty, @NonNull MaterialButton removeQty,
      @NonNull LinearLayout titleAndDescription) {
    this.rootView = rootView;
    this.addQty = addQty;
    this.cardView = cardView;
    this.delete = delete;
    this.description = description;
    this.multiplyLayout = multiplyLayout;
    this.name = name;
    this.price = price;
    this.qty = qty;
    this.removeQty = removeQty;
    this.titleAndDescription = titleAndDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and keeps the returned view the layout
    // root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.cart_item_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null; for example, if addQty is found but
    // cardView is not, id still holds R.id.cardView at the break, so the message names cardView
    // and later views are never checked.
    missingId: {
      id = R.id.addQty;
      MaterialButton addQty = ViewBindings.findChildViewById(rootView, id);
      if (addQty == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.titleAndDescription;
      LinearLayout titleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDescription == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new CartItemViewHolderBinding((LinearLayout) rootView, addQty, cardView, delete,
          description, multiplyLayout, name, price, qty, removeQty, titleAndDescription);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
