/*
 * Gives typed access to the home screen's layout: inflate builds the tree and passes its root to
 * bind, which looks up the banner slider and then the menu grid among the root's children. Both
 * must exist; the first absent one stops the search and its resource name goes into the
 * NullPointerException, so no half-filled binding is ever returned.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderViewPager;

import ro.obrinia.android.R;

/**
 * Binds home_fragment: the banner slider above the grid of menu categories.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardSliderViewPager bannerViewPager;

  @NonNull
  public final RecyclerView menuGrid;

  private HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardSliderViewPager bannerViewPager, @NonNull RecyclerView menuGrid) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.menuGrid = menuGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than parent; attaching happens next,
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bannerViewPager;
      CardSliderViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // Reached only once the slider was found, so if both views are missing the message names
      // bannerViewPager.
      id = R.id.menuGrid;
      RecyclerView menuGrid = ViewBindings.findChildViewById(rootView, id);
      if (menuGrid == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root element.
      return new HomeFragmentBinding((LinearLayout) rootView, bannerViewPager, menuGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
