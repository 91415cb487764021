/*
 * Binds my_addressess_activity, whose CoordinatorLayout root must contain four children found by
 * id: a floating add button, a RecyclerView, an empty-state TextView and a toolbar. Both inflate()
 * overloads end in bind(), which checks them in declaration order and hands them to the private
 * constructor only when none is null. Each field is final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ro.obrinia.account.R;

/**
 * Typed references to the views of my_addressess_activity: the address list, its empty state and
 * the button that adds an address.
 */
public final class MyAddressessActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which returns it as a CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addAddress;

  @NonNull
  public final RecyclerView addressess;

  @NonNull
  public final TextView noAddressesView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private MyAddressessActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addAddress, @NonNull RecyclerView addressess,
      @NonNull TextView noAddressesView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressess = addressess;
    this.noAddressesView = noAddressesView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from XML, and a false attachToParent keeps
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_addressess_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressessActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // If addAddress is missing the block ends at once with id = R.id.addAddress, and the later
      // views are never looked up.
      id = R.id.addAddress;
      ExtendedFloatingActionButton addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addressess;
      // A view with this id of a class other than RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView addressess = ViewBindings.findChildViewById(rootView, id);
      if (addressess == null) {
        break missingId;
      }

      id = R.id.noAddressesView;
      TextView noAddressesView = ViewBindings.findChildViewById(rootView, id);
      if (noAddressesView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a CoordinatorLayout.
      return new MyAddressessActivityBinding((CoordinatorLayout) rootView, addAddress, addressess,
          noAddressesView, topAppBar);
    }
    // Runs only after a break; id still holds the first failed lookup, resolved here to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
