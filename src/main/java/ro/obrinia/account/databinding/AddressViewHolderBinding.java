/*
 * Wraps the address card layout so callers reach its card, two image buttons and two text views
 * through typed fields instead of repeated lookups. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up each required child in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing id. The root must be a CardView, and it is reachable both through getRoot and
 * through the cardView field.
 */
package ro.obrinia.account.databinding;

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

import ro.obrinia.account.R;

public final class AddressViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root view, because bind casts the root itself instead of searching for a
   * child with this name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton defaultCheck;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView streetDescription;

  @NonNull
  public final TextView streetName;

  private AddressViewHolderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageButton defaultCheck, @NonNull ImageButton delete,
      @NonNull TextView streetDescription, @NonNull TextView streetName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.defaultCheck = defaultCheck;
    this.delete = delete;
    this.streetDescription = streetDescription;
    this.streetName = streetName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root is returned unattached, and the layout parameters written
   * on its root element have no container to be resolved against.
   */
  @NonNull
  public static AddressViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets the parent supply layout parameters, and it makes
    // inflate return the layout's own root rather than the parent. Attaching is then done by hand
    // only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.address_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressViewHolderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a CardView, before any child lookup
      // runs.
      CardView cardView = (CardView) rootView;

      id = R.id.defaultCheck;
      ImageButton defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.streetDescription;
      TextView streetDescription = ViewBindings.findChildViewById(rootView, id);
      if (streetDescription == null) {
        break missingId;
      }

      id = R.id.streetName;
      TextView streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      return new AddressViewHolderBinding((CardView) rootView, cardView, defaultCheck, delete,
          streetDescription, streetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
