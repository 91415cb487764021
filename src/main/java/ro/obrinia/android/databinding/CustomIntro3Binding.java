/*
 * Wraps the custom_intro3 layout and exposes only its ConstraintLayout root. inflate creates the
 * views, attaches them to a parent only on request, and passes the root to bind. bind null-checks
 * it and builds the binding.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.obrinia.android.R;

public final class CustomIntro3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomIntro3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIntro3Binding bind(@NonNull View rootView) {
    // Nothing else is looked up, so a null root is the one failure detected, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new CustomIntro3Binding((ConstraintLayout) rootView);
  }
}
