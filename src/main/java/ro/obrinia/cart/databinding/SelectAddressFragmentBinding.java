/*
 * Binds the select_address_fragment layout, a LinearLayout root with a MaterialButton and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind finds both children by id,
 * addAddress first, and either returns a binding or throws a NullPointerException naming the first
 * id not found.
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

import com.google.android.material.button.MaterialButton;

import ro.obrinia.cart.R;

public final class SelectAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addAddress;

  /**
   * Found through R.id.addressess, and checked only after addAddress was found.
   */
  @NonNull
  public final RecyclerView addressess;

  private SelectAddressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addAddress, @NonNull RecyclerView addressess) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressess = addressess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching is done by
   * parent.addView after inflation.
   */
  @NonNull
  public static SelectAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.addAddress;
      MaterialButton addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addressess;
      RecyclerView addressess = ViewBindings.findChildViewById(rootView, id);
      if (addressess == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SelectAddressFragmentBinding((LinearLayout) rootView, addAddress, addressess);
    }
    // If addAddress is missing, addressess is never searched, and the message names addAddress's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
