/*
 * Wraps the netopia_activity layout: inflate builds the view tree and hands it to bind. bind finds
 * the app bar, toolbar and web view under the root and stores them, with the root, in final
 * fields. The root must be a ConstraintLayout, and it serves both as rootView and as
 * myCoordinatorLayout. A missing child stops bind with a NullPointerException naming that view's
 * resource, so callers get either a fully filled binding or an exception.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ro.obrinia.cart.R;

public final class NetopiaActivityBinding implements ViewBinding {
  /**
   * Same object as myCoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not looked up by id: bind takes it from the cast root, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout myCoordinatorLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WebView webView;

  private NetopiaActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout myCoordinatorLayout,
      @NonNull MaterialToolbar topAppBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.topAppBar = topAppBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes are not turned into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static NetopiaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attaching is
   * done later by addView. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static NetopiaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netopia_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetopiaActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself, cast without a check; a root of any other type throws ClassCastException
      // here, after the app bar was already found.
      ConstraintLayout myCoordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new NetopiaActivityBinding((ConstraintLayout) rootView, appBarLayout,
          myCoordinatorLayout, topAppBar, webView);
    }
    // Only the first absent id is reported, and later lookups never run; e.g. "Missing required
    // view with ID: ro.obrinia.cart:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
