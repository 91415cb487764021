/*
 * Binds the store_view_holder layout, whose root is a CardView holding three TextViews (address,
 * name, schedule) and an ImageButton. inflate builds the tree and passes it to bind. bind finds
 * the four children by id and reuses the root as the cardView field. The first child not found
 * ends bind with a NullPointerException naming its id, so a returned binding has every field set.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.cart.R;

public final class StoreViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  /**
   * The root itself, the same object as rootView and getRoot; no id lookup backs it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton defaultCheck;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView schedule;

  private StoreViewHolderBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull CardView cardView, @NonNull ImageButton defaultCheck, @NonNull TextView name,
      @NonNull TextView schedule) {
    this.rootView = rootView;
    this.address = address;
    this.cardView = cardView;
    this.defaultCheck = defaultCheck;
    this.name = name;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater never attaches, and addView
   * does it afterwards.
   */
  @NonNull
  public static StoreViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a CardView, after address was
      // already found.
      CardView cardView = (CardView) rootView;

      id = R.id.defaultCheck;
      ImageButton defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new StoreViewHolderBinding((CardView) rootView, address, cardView, defaultCheck, name,
          schedule);
    }
    // Only the first absent view in field order is reported, e.g.
    // "ro.obrinia.cart:id/defaultCheck"; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
