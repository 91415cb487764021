/*
 * Gives typed access to the views of the horizontal_value_view_holder layout, rooted at a
 * ConstraintLayout: quantity buttons, price and name text and a discount tag. Both inflate
 * overloads create the layout and pass its root to bind, the single path that builds an instance.
 * bind resolves nine children by id in a fixed order and throws naming the first one not found, so
 * a constructed binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ro.obrinia.products.R;

public final class HorizontalValueViewHolderBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addQty;

  /**
   * Typed as MaterialCardView here, unlike the CardView under the same id name in the cart item
   * binding; the view in this layout must have this type.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CardView discountTag;

  @NonNull
  public final TextView discountTextView;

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

  private HorizontalValueViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addQty, @NonNull MaterialCardView cardView,
      @NonNull CardView discountTag, @NonNull TextView discountTextView,
      @NonNull LinearLayout multiplyLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView qty, @NonNull MaterialButton removeQty) {
    this.rootView = rootView;
    this.addQty = addQty;
    this.cardView = cardView;
    this.discountTag = discountTag;
    this.discountTextView = discountTextView;
    this.multiplyLayout = multiplyLayout;
    this.name = name;
    this.price = price;
    this.qty = qty;
    this.removeQty = removeQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalValueViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalValueViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed on, so the inflater returns the
    // layout root, which bind needs, and parent still supplies layout params.
    View root = inflater.inflate(R.layout.horizontal_value_view_holder, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalValueViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: with addQty, cardView and discount_tag present but discount_text_view absent, id
    // holds R.id.discount_text_view at the break and the remaining five lookups are skipped.
    missingId: {
      id = R.id.addQty;
      MaterialButton addQty = ViewBindings.findChildViewById(rootView, id);
      if (addQty == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      // Reached only when all nine lookups returned non-null views.
      return new HorizontalValueViewHolderBinding((ConstraintLayout) rootView, addQty, cardView,
          discountTag, discountTextView, multiplyLayout, name, price, qty, removeQty);
    }
    // The message carries the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
