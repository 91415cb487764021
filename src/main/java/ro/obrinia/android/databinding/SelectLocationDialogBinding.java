/*
 * Binds the select_location_dialog layout: three AutoCompleteTextView fields, three
 * TextInputLayout fields and a save button, all found by ID under the ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which checks the seven views in a fixed order.
 * It builds the holder only when all seven are present; otherwise it throws an exception that
 * names the first one absent.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.android.R;

public final class SelectLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView city;

  @NonNull
  public final TextInputLayout cityTIL;

  @NonNull
  public final AutoCompleteTextView county;

  @NonNull
  public final TextInputLayout countyTIL;

  @NonNull
  public final AutoCompleteTextView language;

  @NonNull
  public final TextInputLayout languageTIL;

  @NonNull
  public final MaterialButton save;

  /**
   * Private; reached only from bind, once all seven lookups have succeeded.
   */
  private SelectLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView city, @NonNull TextInputLayout cityTIL,
      @NonNull AutoCompleteTextView county, @NonNull TextInputLayout countyTIL,
      @NonNull AutoCompleteTextView language, @NonNull TextInputLayout languageTIL,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.city = city;
    this.cityTIL = cityTIL;
    this.county = county;
    this.countyTIL = countyTIL;
    this.language = language;
    this.languageTIL = languageTIL;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own root; parent is used for
    // layout params and, if attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.select_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLocationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path; id
    // holds the ID being searched, in the order city, cityTIL, county, countyTIL, language,
    // languageTIL, save.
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

      id = R.id.language;
      AutoCompleteTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageTIL;
      TextInputLayout languageTIL = ViewBindings.findChildViewById(rootView, id);
      if (languageTIL == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new SelectLocationDialogBinding((ConstraintLayout) rootView, city, cityTIL, county,
          countyTIL, language, languageTIL, save);
    }
    // Example: if city and cityTIL exist but county does not, id is R.id.county here and the
    // message ends in id/county; language, languageTIL and save are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
