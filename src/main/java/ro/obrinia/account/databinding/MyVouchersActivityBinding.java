/*
 * Binds my_vouchers_activity: a CoordinatorLayout root with an add-discount button, an empty-state
 * TextView, a toolbar and a RecyclerView of vouchers. inflate() inflates the layout and always
 * delegates to bind(), which looks the four children up by id in alphabetical field order and
 * constructs the binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first absent id.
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
 * Typed references to the views of my_vouchers_activity. addDiscount starts hidden.
 */
public final class MyVouchersActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addDiscount;

  @NonNull
  public final TextView noVouchersView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final RecyclerView vouchers;

  /**
   * Private; bind() is the only caller and passes only non-null views.
   */
  private MyVouchersActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addDiscount, @NonNull TextView noVouchersView,
      @NonNull MaterialToolbar topAppBar, @NonNull RecyclerView vouchers) {
    this.rootView = rootView;
    this.addDiscount = addDiscount;
    this.noVouchersView = noVouchersView;
    this.topAppBar = topAppBar;
    this.vouchers = vouchers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVouchersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams for the root and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVouchersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_vouchers_activity, parent, false);
    // Attaching is done by hand after inflate, so the root already has LayoutParams made by
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVouchersActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup; for example, with only vouchers missing, the first
      // three lookups pass and the block ends with id = R.id.vouchers.
      id = R.id.addDiscount;
      MaterialButton addDiscount = ViewBindings.findChildViewById(rootView, id);
      if (addDiscount == null) {
        break missingId;
      }

      id = R.id.noVouchersView;
      TextView noVouchersView = ViewBindings.findChildViewById(rootView, id);
      if (noVouchersView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vouchers;
      // A view of the wrong class under this id throws ClassCastException rather than the
      // missing-view exception.
      RecyclerView vouchers = ViewBindings.findChildViewById(rootView, id);
      if (vouchers == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a CoordinatorLayout.
      return new MyVouchersActivityBinding((CoordinatorLayout) rootView, addDiscount,
          noVouchersView, topAppBar, vouchers);
    }
    // Converts the failed numeric id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
