/*
 * Binds the cost_view_holder layout, a LinearLayout root holding three TextViews, with inflate
 * creating the tree and bind checking each ID in turn before building the holder or throwing with
 * the missing ID's name.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.cart.R;

public final class CostViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryCostLabel;

  @NonNull
  public final TextView deliveryCostValue;

  @NonNull
  public final TextView tooltip;

  private CostViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryCostLabel, @NonNull TextView deliveryCostValue,
      @NonNull TextView tooltip) {
    this.rootView = rootView;
    this.deliveryCostLabel = deliveryCostLabel;
    this.deliveryCostValue = deliveryCostValue;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterward, so the root, not the parent, reaches
    // bind; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.cost_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id on the failing view and breaks out of the block, so the lines after
    // it run only when a view is missing.
    missingId: {
      id = R.id.delivery_cost_label;
      TextView deliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.delivery_cost_value;
      TextView deliveryCostValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostValue == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CostViewHolderBinding((LinearLayout) rootView, deliveryCostLabel,
          deliveryCostValue, tooltip);
    }
    // Turns the failing numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
