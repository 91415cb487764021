/*
 * Binds the select_store_activity layout: a ConstraintLayout root holding an AppBarLayout, a
 * MaterialToolbar, a TextInputLayout, a TextInputEditText and a RecyclerView. inflate creates the
 * tree and hands it to bind. bind finds five children by id and reuses the root as
 * myCoordinatorLayout. Any missing child makes bind throw a NullPointerException naming the first
 * one missed, so a returned binding has every field set.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.cart.R;

public final class SelectStoreActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind casts the root rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout myCoordinatorLayout;

  @NonNull
  public final TextInputEditText searchField;

  /**
   * Looked up on its own, separately from searchField; bind does not check how the two are nested.
   */
  @NonNull
  public final TextInputLayout searchTIL;

  @NonNull
  public final RecyclerView stores;

  /**
   * Looked up last, after stores, so a missing stores view is reported ahead of a missing toolbar.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  private SelectStoreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout myCoordinatorLayout,
      @NonNull TextInputEditText searchField, @NonNull TextInputLayout searchTIL,
      @NonNull RecyclerView stores, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.searchField = searchField;
    this.searchTIL = searchTIL;
    this.stores = stores;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching; the caller is left to place the returned root.
   */
  @NonNull
  public static SelectStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater never attaches, and addView
   * does it afterwards.
   */
  @NonNull
  public static SelectStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStoreActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error path can name the first missing view.
    int id;
    missingId: {
      // The id constant is app_bar_layout, not the field name, and the error message shows that
      // id's resource name.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root doubles as myCoordinatorLayout; a root of another type fails this cast with
      // ClassCastException.
      ConstraintLayout myCoordinatorLayout = (ConstraintLayout) rootView;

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

      id = R.id.stores;
      RecyclerView stores = ViewBindings.findChildViewById(rootView, id);
      if (stores == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new SelectStoreActivityBinding((ConstraintLayout) rootView, appBarLayout,
          myCoordinatorLayout, searchField, searchTIL, stores, topAppBar);
    }
    // The message carries the full resource name, e.g. "ro.obrinia.cart:id/searchTIL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
