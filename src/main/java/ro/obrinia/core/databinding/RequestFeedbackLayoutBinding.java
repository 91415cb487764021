/*
 * Binds the request-feedback layout's root LinearLayout and its three question pairs to typed
 * fields. Each pair is a TextInputEditText and a TextInputLayout. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up the six child views in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Callers use the
 * public fields and getRoot once one of these factories returns.
 */
package ro.obrinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.core.R;

public final class RequestFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText question1;

  @NonNull
  public final TextInputLayout question1TIL;

  @NonNull
  public final TextInputEditText question2;

  @NonNull
  public final TextInputLayout question2TIL;

  @NonNull
  public final TextInputEditText question3;

  @NonNull
  public final TextInputLayout question3TIL;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private RequestFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText question1, @NonNull TextInputLayout question1TIL,
      @NonNull TextInputEditText question2, @NonNull TextInputLayout question2TIL,
      @NonNull TextInputEditText question3, @NonNull TextInputLayout question3TIL) {
    this.rootView = rootView;
    this.question1 = question1;
    this.question1TIL = question1TIL;
    this.question2 = question2;
    this.question2TIL = question2TIL;
    this.question3 = question3;
    this.question3TIL = question3TIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. A given parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.request_feedback_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestFeedbackLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.question1;
      TextInputEditText question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question1TIL;
      TextInputLayout question1TIL = ViewBindings.findChildViewById(rootView, id);
      if (question1TIL == null) {
        break missingId;
      }

      id = R.id.question2;
      TextInputEditText question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question2TIL;
      TextInputLayout question2TIL = ViewBindings.findChildViewById(rootView, id);
      if (question2TIL == null) {
        break missingId;
      }

      id = R.id.question3;
      TextInputEditText question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question3TIL;
      TextInputLayout question3TIL = ViewBindings.findChildViewById(rootView, id);
      if (question3TIL == null) {
        break missingId;
      }

      // The root must be a LinearLayout; calling bind on any other view type fails here with
      // ClassCastException.
      return new RequestFeedbackLayoutBinding((LinearLayout) rootView, question1, question1TIL,
          question2, question2TIL, question3, question3TIL);
    }
    // Example: question1 and question1TIL resolve but question2 does not. The break leaves id
    // equal to R.id.question2, the last three ids are never looked up, and the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
