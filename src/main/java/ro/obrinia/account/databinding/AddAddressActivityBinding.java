/*
 * Binds the views of the add-address screen's layout to typed, non-null fields, so callers use
 * them without lookups. inflate builds the view tree from the layout and, if asked, adds it to a
 * parent, then passes the root to bind. bind finds each required child by ID in a fixed order and
 * constructs the binding only when all of them are present. If one is absent, bind throws a
 * NullPointerException naming the first missing ID, so a layout that drops or renames a view fails
 * at bind time rather than later in use.
 */
package ro.obrinia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.account.R;

public final class AddAddressActivityBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind sets it to the same object as myCoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is assigned once in the constructor, and bind passes only non-null
   * views, so none is null on a returned binding.
   */
  public final AppBarLayout appBarLayout;

  public final TextInputEditText building;

  public final TextInputLayout buildingTIL;

  public final AutoCompleteTextView city;

  public final TextInputLayout cityTIL;

  public final AutoCompleteTextView county;

  public final TextInputLayout countyTIL;

  public final MaterialCheckBox defaultCheck;

  public final TextView defaultCheckText;

  public final TextInputEditText details;

  public final TextInputLayout detailsTIL;

  public final TextInputEditText floor;

  public final TextInputLayout floorTIL;

  public final TextInputEditText intercom;

  public final TextInputLayout intercomTIL;

  public final TextInputEditText landmark;

  public final TextInputLayout landmarkTIL;

  public final CoordinatorLayout myCoordinatorLayout;

  public final TextInputEditText room;

  public final TextInputLayout roomTIL;

  public final MaterialButton save;

  public final TextInputEditText staircase;

  public final TextInputLayout staircaseTIL;

  public final AutoCompleteTextView street;

  public final TextInputEditText streetNumber;

  public final TextInputLayout streetNumberTIL;

  public final TextInputLayout streetTIL;

  public final TextView title;

  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind:
   * many neighbouring parameters share a type, so a swap would still compile.
   */
  private AddAddressActivityBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, TextInputEditText building,
      TextInputLayout buildingTIL, AutoCompleteTextView city,
      TextInputLayout cityTIL, AutoCompleteTextView county,
      TextInputLayout countyTIL, MaterialCheckBox defaultCheck,
      TextView defaultCheckText, TextInputEditText details,
      TextInputLayout detailsTIL, TextInputEditText floor,
      TextInputLayout floorTIL, TextInputEditText intercom,
      TextInputLayout intercomTIL, TextInputEditText landmark,
      TextInputLayout landmarkTIL, CoordinatorLayout myCoordinatorLayout,
      TextInputEditText room, TextInputLayout roomTIL,
      MaterialButton save, TextInputEditText staircase,
      TextInputLayout staircaseTIL, AutoCompleteTextView street,
      TextInputEditText streetNumber, TextInputLayout streetNumberTIL,
      TextInputLayout streetTIL, TextView title,
      MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.building = building;
    this.buildingTIL = buildingTIL;
    this.city = city;
    this.cityTIL = cityTIL;
    this.county = county;
    this.countyTIL = countyTIL;
    this.defaultCheck = defaultCheck;
    this.defaultCheckText = defaultCheckText;
    this.details = details;
    this.detailsTIL = detailsTIL;
    this.floor = floor;
    this.floorTIL = floorTIL;
    this.intercom = intercom;
    this.intercomTIL = intercomTIL;
    this.landmark = landmark;
    this.landmarkTIL = landmarkTIL;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.room = room;
    this.roomTIL = roomTIL;
    this.save = save;
    this.staircase = staircase;
    this.staircaseTIL = staircaseTIL;
    this.street = street;
    this.streetNumber = streetNumber;
    this.streetNumberTIL = streetNumberTIL;
    this.streetTIL = streetTIL;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  public static AddAddressActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddAddressActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done by hand below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.add_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so an inflated layout missing a view throws here before any
    // binding is returned.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and returns a binding holding them all, or throws if
   * any is missing; rootView must be a CoordinatorLayout, or the cast before the room lookup
   * throws ClassCastException.
   */
  public static AddAddressActivityBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID of the
    // first missing view for the error below. The code after this block runs only after a break,
    // since the block ends in a return.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.building;
      TextInputEditText building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
        break missingId;
      }

      id = R.id.buildingTIL;
      TextInputLayout buildingTIL = ViewBindings.findChildViewById(rootView, id);
      if (buildingTIL == null) {
        break missingId;
      }

      id = R.id.city;
      AutoCompleteTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityTIL;
      TextInputLayout cityTIL = ViewBindings.findChildViewById(rootView, id);
      if (cityTIL == null) {
        break missingId;
      }

      id = R.id.county;
      AutoCompleteTextView county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.countyTIL;
      TextInputLayout countyTIL = ViewBindings.findChildViewById(rootView, id);
      if (countyTIL == null) {
        break missingId;
      }

      id = R.id.defaultCheck;
      MaterialCheckBox defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.defaultCheckText;
      TextView defaultCheckText = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckText == null) {
        break missingId;
      }

      id = R.id.details;
      TextInputEditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsTIL;
      TextInputLayout detailsTIL = ViewBindings.findChildViewById(rootView, id);
      if (detailsTIL == null) {
        break missingId;
      }

      id = R.id.floor;
      TextInputEditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floorTIL;
      TextInputLayout floorTIL = ViewBindings.findChildViewById(rootView, id);
      if (floorTIL == null) {
        break missingId;
      }

      id = R.id.intercom;
      TextInputEditText intercom = ViewBindings.findChildViewById(rootView, id);
      if (intercom == null) {
        break missingId;
      }

      id = R.id.intercomTIL;
      TextInputLayout intercomTIL = ViewBindings.findChildViewById(rootView, id);
      if (intercomTIL == null) {
        break missingId;
      }

      id = R.id.landmark;
      TextInputEditText landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.landmarkTIL;
      TextInputLayout landmarkTIL = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTIL == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is used as
      // myCoordinatorLayout, with no lookup or null check; the cast throws ClassCastException if
      // the layout's root is another type.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.room;
      TextInputEditText room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.roomTIL;
      TextInputLayout roomTIL = ViewBindings.findChildViewById(rootView, id);
      if (roomTIL == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.staircase;
      TextInputEditText staircase = ViewBindings.findChildViewById(rootView, id);
      if (staircase == null) {
        break missingId;
      }

      id = R.id.staircaseTIL;
      TextInputLayout staircaseTIL = ViewBindings.findChildViewById(rootView, id);
      if (staircaseTIL == null) {
        break missingId;
      }

      id = R.id.street;
      AutoCompleteTextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetNumber;
      TextInputEditText streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.streetNumberTIL;
      TextInputLayout streetNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberTIL == null) {
        break missingId;
      }

      id = R.id.streetTIL;
      TextInputLayout streetTIL = ViewBindings.findChildViewById(rootView, id);
      if (streetTIL == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; rootView and myCoordinatorLayout are
      // the same object.
      return new AddAddressActivityBinding((CoordinatorLayout) rootView, appBarLayout, building,
          buildingTIL, city, cityTIL, county, countyTIL, defaultCheck, defaultCheckText, details,
          detailsTIL, floor, floorTIL, intercom, intercomTIL, landmark, landmarkTIL,
          myCoordinatorLayout, room, roomTIL, save, staircase, staircaseTIL, street, streetNumber,
          streetNumberTIL, streetTIL, title, topAppBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the view in readable form. If floor is the first absent view, the eleven earlier lookups
    // pass, id is left at the floor ID, and the message ends in id/floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
