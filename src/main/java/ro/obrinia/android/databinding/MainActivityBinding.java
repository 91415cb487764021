/*
 * Holds typed references to the six required views of the main_activity layout under a FrameLayout
 * root. inflate() creates the layout detached, attaches it to the given parent when asked, and
 * hands the root to bind(). bind() resolves every view by id before calling the private
 * constructor, so a binding either has all of its views or is never created.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import ro.obrinia.android.R;

/**
 * Typed references to the views of main_activity. loadingLayout lies over the rest until the first
 * data sync ends.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(). It is distinct from the frameLayout field below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final RecyclerView ordersInProgress;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Reached only from bind(), after every lookup succeeded.
   */
  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout loadingLayout, @NonNull MaterialButton locationButton,
      @NonNull RecyclerView ordersInProgress, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.frameLayout = frameLayout;
    this.loadingLayout = loadingLayout;
    this.locationButton = locationButton;
    this.ordersInProgress = ordersInProgress;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The very view given to bind(), after its cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root element's layout_ attributes are dropped
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind(), so they validate the views the same way.
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // Each failed lookup jumps past the return statement, carrying the current id out of the
    // labeled block.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so this FrameLayout is always a
      // different view from rootView.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.locationButton;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      // Any view type stored under this id passes the null check. A mismatched type would fail
      // with a ClassCastException on assignment instead.
      id = R.id.ordersInProgress;
      RecyclerView ordersInProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordersInProgress == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a FrameLayout.
      return new MainActivityBinding((FrameLayout) rootView, bottomNavigation, frameLayout,
          loadingLayout, locationButton, ordersInProgress, topAppBar);
    }
    // Example: with loadingLayout missing, id still holds R.id.loadingLayout, so its resource
    // name, ending in ":id/loadingLayout", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
