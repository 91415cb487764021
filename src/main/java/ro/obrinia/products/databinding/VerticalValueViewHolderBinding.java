/*
 * Inflates or wraps the vertical_value_view_holder layout and exposes its ConstraintLayout root
 * together with a MaterialCardView, a CardView discount tag with its TextView, and TextViews for
 * name and price. The inflate overloads create the view tree and pass its root to bind, while bind
 * alone can wrap a view that already exists. bind checks the five ids in declaration order and
 * throws on the first one it cannot find.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.obrinia.products.R;

public final class VerticalValueViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CardView discountTag;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private VerticalValueViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull CardView discountTag,
      @NonNull TextView discountTextView, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.discountTag = discountTag;
    this.discountTextView = discountTextView;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalValueViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalValueViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // params, while the caller decides when it is added.
    View root = inflater.inflate(R.layout.vertical_value_view_holder, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalValueViewHolderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before the lookup, so a break leaves id at the failing view. For
    // example, a layout without price passes the first four checks and reports R.id.price.
    missingId: {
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

      // All five children are non-null here, so every @NonNull field holds a view.
      return new VerticalValueViewHolderBinding((ConstraintLayout) rootView, cardView, discountTag,
          discountTextView, name, price);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
