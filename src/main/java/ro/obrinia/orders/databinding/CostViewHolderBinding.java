/*
 * Maps the cost_view_holder layout to typed fields. inflate builds the view tree, and bind looks
 * up the three required TextViews under the root and returns a binding that holds them with the
 * root LinearLayout. Callers either inflate a fresh layout or call bind on a view already inflated
 * from it.
 */
package ro.obrinia.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.obrinia.orders.R;

public final class CostViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView deliveryCostLabel;

  public final TextView deliveryCostValue;

  public final TextView tooltip;

  private CostViewHolderBinding(LinearLayout rootView,
      TextView deliveryCostLabel, TextView deliveryCostValue,
      TextView tooltip) {
    this.rootView = rootView;
    this.deliveryCostLabel = deliveryCostLabel;
    this.deliveryCostValue = deliveryCostValue;
    this.tooltip = tooltip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CostViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CostViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the LinearLayout, while a non-null parent still supplies layout params; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cost_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CostViewHolderBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing the break leaves id holding that
    // child's ID, and the exception message reports its resource name.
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

      // The cast requires the layout root to be a LinearLayout; binding any other root throws
      // ClassCastException.
      return new CostViewHolderBinding((LinearLayout) rootView, deliveryCostLabel,
          deliveryCostValue, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
