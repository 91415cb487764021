/*
 * Binds the option_view_holder layout, a ConstraintLayout holding a name label, a RecyclerView and
 * a special-requests label, to typed fields. The inflate overloads create the layout and pass its
 * root to bind, which looks up the three children in order and throws with the name of the first
 * absent one.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.products.R;

public final class OptionViewHolderBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView specialRequests;

  private OptionViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull TextView specialRequests) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.specialRequests = specialRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not parent; attaching, when
    // requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If name and recyclerView are found but specialRequests is not, id is R.id.specialRequests at
    // the break and the message names it.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialRequests;
      TextView specialRequests = ViewBindings.findChildViewById(rootView, id);
      if (specialRequests == null) {
        break missingId;
      }

      return new OptionViewHolderBinding((ConstraintLayout) rootView, name, recyclerView,
          specialRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
