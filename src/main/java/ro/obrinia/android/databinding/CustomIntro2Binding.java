/*
 * Wraps the custom_intro2 layout, whose only exposed view is its ConstraintLayout root. inflate
 * builds the tree, optionally adds it to a parent, and hands the root to bind. bind rejects null
 * and wraps the root.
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

public final class CustomIntro2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomIntro2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIntro2Binding bind(@NonNull View rootView) {
    // No child ids are looked up, so rejecting a null root is the only check; the message names
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a ConstraintLayout; any other type throws
    // ClassCastException.
    return new CustomIntro2Binding((ConstraintLayout) rootView);
  }
}
