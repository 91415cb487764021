/*
 * Wraps the street_item layout, whose root is also its only bound view: a single TextView exposed
 * both through getRoot() and as streetName. inflate builds the layout and passes it to bind, which
 * only checks for null and casts.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.obrinia.account.R;

public final class StreetItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView streetName;

  private StreetItemBinding(@NonNull TextView rootView, @NonNull TextView streetName) {
    this.rootView = rootView;
    this.streetName = streetName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.street_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreetItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only failure reported by name. A root that
    // is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView streetName = (TextView) rootView;

    return new StreetItemBinding((TextView) rootView, streetName);
  }
}
