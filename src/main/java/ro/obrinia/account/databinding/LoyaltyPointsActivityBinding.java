/*
 * Binds loyalty_points_activity by finding four children of a CoordinatorLayout root by id, in
 * declaration order. inflate() creates the tree and defers to bind(), so both routes apply the
 * same checks, and the private constructor means a binding exists only when all four views were
 * found. The first absent id aborts with a NullPointerException that names it.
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
import com.google.android.material.button.MaterialButton;

import ro.obrinia.account.R;

/**
 * Typed references to the views of loyalty_points_activity: the details link and the list of
 * orders that earned or spent points.
 */
public final class LoyaltyPointsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton details;

  @NonNull
  public final TextView noOrdersView;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private: only bind() calls it, after its null checks.
   */
  private LoyaltyPointsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton details, @NonNull TextView noOrdersView,
      @NonNull RecyclerView ordersList, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.details = details;
    this.noOrdersView = noOrdersView;
    this.ordersList = ordersList;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without LayoutParams and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loyalty_points_activity, parent, false);
    // The layout was inflated against parent first so its layout_ attributes produce LayoutParams;
    // addView then attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // Order matters only for the error: with both details and ordersList absent, id ends as
      // R.id.details because the first break wins.
      id = R.id.details;
      MaterialButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.noOrdersView;
      TextView noOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersView == null) {
        break missingId;
      }

      id = R.id.ordersList;
      // A view with this id that is not a RecyclerView makes the assignment throw
      // ClassCastException, not the missing-view exception.
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a CoordinatorLayout.
      return new LoyaltyPointsActivityBinding((CoordinatorLayout) rootView, details, noOrdersView,
          ordersList, topAppBar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
