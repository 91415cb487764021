/*
 * Binds the views of the add_delivery_address layout to typed fields. inflate creates the view
 * tree, attaches it to a parent only on request, and then passes its root to bind. bind finds the
 * three AutoCompleteTextView fields and three TextInputLayout fields by id and builds the binding.
 * If any is absent, it throws naming the first id it cannot find. Once built, the binding holds
 * direct references, so callers make no further id lookups.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.android.R;

public final class AddDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView city;

  @NonNull
  public final TextInputLayout cityTIL;

  @NonNull
  public final AutoCompleteTextView county;

  @NonNull
  public final TextInputLayout countyTIL;

  @NonNull
  public final AutoCompleteTextView street;

  @NonNull
  public final TextInputLayout streetTIL;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null.
   */
  private AddDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView city, @NonNull TextInputLayout cityTIL,
      @NonNull AutoCompleteTextView county, @NonNull TextInputLayout countyTIL,
      @NonNull AutoCompleteTextView street, @NonNull TextInputLayout streetTIL) {
    this.rootView = rootView;
    this.city = city;
    this.cityTIL = cityTIL;
    this.county = county;
    this.countyTIL = countyTIL;
    this.street = street;
    this.streetTIL = streetTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater would otherwise return
    // the parent rather than the LinearLayout root that bind needs. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.add_delivery_address, parent, false);
    // Attaching requires a non-null parent; true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // Ids are checked in the order city, cityTIL, county, countyTIL, street, streetTIL. If both
    // city and street were absent, the message would name city.
    missingId: {
      id = R.id.city;
      AutoCompleteTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityTIL;
      TextInputLayout cityTIL = ViewBindings.findChildViewById(rootView, id);
      if (cityTIL == null) {
        break missingId;
      }

      id = R.id.county;
      AutoCompleteTextView county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.countyTIL;
      TextInputLayout countyTIL = ViewBindings.findChildViewById(rootView, id);
      if (countyTIL == null) {
        break missingId;
      }

      id = R.id.street;
      AutoCompleteTextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetTIL;
      TextInputLayout streetTIL = ViewBindings.findChildViewById(rootView, id);
      if (streetTIL == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new AddDeliveryAddressBinding((LinearLayout) rootView, city, cityTIL, county,
          countyTIL, street, streetTIL);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
