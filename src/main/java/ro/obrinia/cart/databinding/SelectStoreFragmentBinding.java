/*
 * Binds the select_store_fragment layout, a LinearLayout root with one RecyclerView named stores.
 * inflate builds the tree and passes it to bind. bind looks up stores under the root and returns a
 * binding holding both views, or throws a NullPointerException carrying the resource name of
 * stores if it is absent.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.cart.R;

public final class SelectStoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView stores;

  private SelectStoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView stores) {
    this.rootView = rootView;
    this.stores = stores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static SelectStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStoreFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.stores;
      RecyclerView stores = ViewBindings.findChildViewById(rootView, id);
      if (stores == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another type throws ClassCastException.
      return new SelectStoreFragmentBinding((LinearLayout) rootView, stores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
