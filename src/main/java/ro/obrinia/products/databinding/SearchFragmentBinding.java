/*
 * Inflates or wraps the search_fragment layout and holds its ConstraintLayout root with five child
 * views: two LinearLayout panels, the productList RecyclerView, and the searchField input inside
 * its searchTIL TextInputLayout. inflate builds the view tree, optionally attaches it to a parent,
 * then hands the root to bind. bind can also be called on its own for a view that already exists.
 * bind looks the children up in field order and stops at the first one that is absent.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.products.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final LinearLayout noSearchLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final TextInputLayout searchTIL;

  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noResultsLayout, @NonNull LinearLayout noSearchLayout,
      @NonNull RecyclerView productList, @NonNull TextInputEditText searchField,
      @NonNull TextInputLayout searchTIL) {
    this.rootView = rootView;
    this.noResultsLayout = noResultsLayout;
    this.noSearchLayout = noSearchLayout;
    this.productList = productList;
    this.searchField = searchField;
    this.searchTIL = searchTIL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so root stays the layout root and is not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id and then breaks out of this block on null, so the id
    // reported below is the first missing one. For example, if noSearchLayout and searchField are
    // both absent, id holds R.id.noSearchLayout when control leaves the block.
    missingId: {
      id = R.id.noResultsLayout;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.noSearchLayout;
      LinearLayout noSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSearchLayout == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.searchField;
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchTIL;
      TextInputLayout searchTIL = ViewBindings.findChildViewById(rootView, id);
      if (searchTIL == null) {
        break missingId;
      }

      // This point is reached only when all five lookups found a view. The cast requires a
      // ConstraintLayout root.
      return new SearchFragmentBinding((ConstraintLayout) rootView, noResultsLayout, noSearchLayout,
          productList, searchField, searchTIL);
    }
    // Turns the numeric id into a resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
