/*
 * Inflates or wraps the tabs_fragment layout, whose LinearLayout root must contain a ViewPager2
 * with id pager and a TabLayout with id tab_layout. inflate creates the tree, attaches it to a
 * parent only on request, and passes the root to bind. bind either returns a binding holding both
 * children or throws, naming the first id it did not find.
 */
package ro.obrinia.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ro.obrinia.products.R;

public final class TabsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private TabsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if requested, added by hand afterwards, so bind gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.tabs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // pager is checked before tab_layout, so when both are absent only pager appears in the error.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Unlike the other layouts, this root is cast to LinearLayout. Any other root type fails
      // here with ClassCastException.
      return new TabsFragmentBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
