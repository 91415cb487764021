/*
 * Holds typed references to the twelve required views of the feedback_activity layout, whose root
 * is a CoordinatorLayout. inflate() creates the layout detached, optionally adds it to the given
 * parent, and passes the root to bind(). bind() is the only path to the private constructor. It
 * looks each view up by id and either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package ro.obrinia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.android.R;

/**
 * Typed references to the views of feedback_activity. attachedImage starts hidden until an image
 * is picked.
 */
public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final MaterialButton attachImage;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final TextInputLayout feedbackTIL;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneTIL;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so every instance comes from bind() after all twelve views were found, which is what
   * keeps the non-null fields honest.
   */
  private FeedbackActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView attachedImage, @NonNull MaterialButton attachImage,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTIL,
      @NonNull TextInputEditText feedback, @NonNull TextInputLayout feedbackTIL,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameTIL,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneTIL,
      @NonNull MaterialButton send, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.attachedImage = attachedImage;
    this.attachImage = attachImage;
    this.email = email;
    this.emailTIL = emailTIL;
    this.feedback = feedback;
    this.feedbackTIL = feedbackTIL;
    this.name = name;
    this.nameTIL = nameTIL;
    this.phone = phone;
    this.phoneTIL = phoneTIL;
    this.send = send;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind(), cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent LayoutParams to build, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    // Passing parent to inflate() with false still builds the root's LayoutParams from it, so the
    // view added here keeps its layout_ attributes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, binding always goes through the same lookup.
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // ViewBindings.findChildViewById searches only below rootView and returns null when rootView
    // is not a ViewGroup. A bare, non-group view is therefore reported as missing attachedImage.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is named in the exception.
      id = R.id.attachedImage;
      ImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = R.id.attachImage;
      MaterialButton attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextInputEditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbackTIL;
      TextInputLayout feedbackTIL = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTIL == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTIL;
      TextInputLayout nameTIL = ViewBindings.findChildViewById(rootView, id);
      if (nameTIL == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneTIL;
      TextInputLayout phoneTIL = ViewBindings.findChildViewById(rootView, id);
      if (phoneTIL == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a CoordinatorLayout.
      return new FeedbackActivityBinding((CoordinatorLayout) rootView, attachedImage, attachImage,
          email, emailTIL, feedback, feedbackTIL, name, nameTIL, phone, phoneTIL, send, topAppBar);
    }
    // getResourceName gives the form package:type/entry. For example, if only the send view is
    // absent, the message ends in ":id/send".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, not as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
