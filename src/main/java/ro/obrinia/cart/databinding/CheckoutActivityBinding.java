/*
 * Inflates or wraps the checkout_activity view tree and keeps one typed, final reference to each
 * required child, so callers reach widgets through fields instead of repeated ID lookups. The two
 * inflate methods create the tree and hand its root to bind, while bind can also wrap a tree that
 * is already inflated. bind checks every child in a fixed order and either builds the object or
 * throws, naming the first ID it could not find. The root must be a ConstraintLayout because bind
 * casts it, and instances hold no state beyond these references.
 */
package ro.obrinia.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.obrinia.cart.R;

/**
 * Holds only final fields, and the constructor is private, so every instance comes from bind after
 * all of its lookups have succeeded.
 */
public final class CheckoutActivityBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind passes the same object here and into
   * myCoordinatorLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDiscount;

  @NonNull
  public final MaterialButton addGiftCard;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageButton changeDeliveryType;

  @NonNull
  public final ImageButton changePaymentMethod;

  @NonNull
  public final MaterialButton comment;

  @NonNull
  public final TextInputEditText companyCUI;

  @NonNull
  public final TextInputLayout companyCUITIL;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputLayout companyNameTIL;

  @NonNull
  public final RecyclerView costs;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final TextView deliveryMethod;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final TextView deliveryValue;

  @NonNull
  public final RecyclerView discounts;

  @NonNull
  public final TextView earnedLoyaltyPoints;

  @NonNull
  public final MaterialCheckBox invoiceCheckBox;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextView learnedLoyaltyPointsLabel;

  @NonNull
  public final ConstraintLayout learnedLoyaltyPointsLayout;

  /**
   * Unlike the other public fields, this is the root itself, cast in bind rather than found by ID,
   * so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout myCoordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noOfProducts;

  @NonNull
  public final ConstraintLayout noOfProductsLayout;

  @NonNull
  public final TextView offersTitle;

  @NonNull
  public final TextView oldTotal;

  @NonNull
  public final MaterialButton otherSum;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView productOldTotal;

  @NonNull
  public final TextView productTotal;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final RecyclerView productsInCart;

  @NonNull
  public final MaterialButton sendOrder;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalOrderLabel;

  @NonNull
  public final ConstraintLayout subtotalOrderLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final MaterialButton tips1;

  @NonNull
  public final MaterialButton tips2;

  @NonNull
  public final MaterialButton tips3;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final LinearLayout tipsMainLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final LinearLayout totalLayout;

  /**
   * Only stores references and performs no checks, relying on bind to have verified each one; many
   * parameters share a type, such as the many TextViews, so a swapped argument in bind's call
   * would still compile but wire widgets to the wrong fields.
   */
  private CheckoutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDiscount, @NonNull MaterialButton addGiftCard,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottom,
      @NonNull ImageButton changeDeliveryType, @NonNull ImageButton changePaymentMethod,
      @NonNull MaterialButton comment, @NonNull TextInputEditText companyCUI,
      @NonNull TextInputLayout companyCUITIL, @NonNull TextInputEditText companyName,
      @NonNull TextInputLayout companyNameTIL, @NonNull RecyclerView costs,
      @NonNull ConstraintLayout deliveryLayout, @NonNull TextView deliveryMethod,
      @NonNull ImageView deliveryTypeIcon, @NonNull TextView deliveryValue,
      @NonNull RecyclerView discounts, @NonNull TextView earnedLoyaltyPoints,
      @NonNull MaterialCheckBox invoiceCheckBox, @NonNull LinearLayout invoiceLayout,
      @NonNull TextView learnedLoyaltyPointsLabel,
      @NonNull ConstraintLayout learnedLoyaltyPointsLayout,
      @NonNull ConstraintLayout myCoordinatorLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noOfProducts, @NonNull ConstraintLayout noOfProductsLayout,
      @NonNull TextView offersTitle, @NonNull TextView oldTotal, @NonNull MaterialButton otherSum,
      @NonNull ImageView paymentIcon, @NonNull ConstraintLayout paymentLayout,
      @NonNull TextView paymentMethod, @NonNull TextView productOldTotal,
      @NonNull TextView productTotal, @NonNull RecyclerView products,
      @NonNull RecyclerView productsInCart, @NonNull MaterialButton sendOrder,
      @NonNull TextView subtotal, @NonNull TextView subtotalOrderLabel,
      @NonNull ConstraintLayout subtotalOrderLayout, @NonNull TextView tips,
      @NonNull MaterialButton tips1, @NonNull MaterialButton tips2, @NonNull MaterialButton tips3,
      @NonNull TextView tipsLabel, @NonNull ConstraintLayout tipsLayout,
      @NonNull LinearLayout tipsMainLayout, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView total, @NonNull TextView totalLabel, @NonNull LinearLayout totalLayout) {
    this.rootView = rootView;
    this.addDiscount = addDiscount;
    this.addGiftCard = addGiftCard;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.changeDeliveryType = changeDeliveryType;
    this.changePaymentMethod = changePaymentMethod;
    this.comment = comment;
    this.companyCUI = companyCUI;
    this.companyCUITIL = companyCUITIL;
    this.companyName = companyName;
    this.companyNameTIL = companyNameTIL;
    this.costs = costs;
    this.deliveryLayout = deliveryLayout;
    this.deliveryMethod = deliveryMethod;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.deliveryValue = deliveryValue;
    this.discounts = discounts;
    this.earnedLoyaltyPoints = earnedLoyaltyPoints;
    this.invoiceCheckBox = invoiceCheckBox;
    this.invoiceLayout = invoiceLayout;
    this.learnedLoyaltyPointsLabel = learnedLoyaltyPointsLabel;
    this.learnedLoyaltyPointsLayout = learnedLoyaltyPointsLayout;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.noOfProducts = noOfProducts;
    this.noOfProductsLayout = noOfProductsLayout;
    this.offersTitle = offersTitle;
    this.oldTotal = oldTotal;
    this.otherSum = otherSum;
    this.paymentIcon = paymentIcon;
    this.paymentLayout = paymentLayout;
    this.paymentMethod = paymentMethod;
    this.productOldTotal = productOldTotal;
    this.productTotal = productTotal;
    this.products = products;
    this.productsInCart = productsInCart;
    this.sendOrder = sendOrder;
    this.subtotal = subtotal;
    this.subtotalOrderLabel = subtotalOrderLabel;
    this.subtotalOrderLayout = subtotalOrderLayout;
    this.tips = tips;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tipsLabel = tipsLabel;
    this.tipsLayout = tipsLayout;
    this.tipsMainLayout = tipsMainLayout;
    this.topAppBar = topAppBar;
    this.total = total;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout through a covariant override, so
   * callers get the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the returned tree is detached and its root layout params are
   * not resolved against any parent.
   */
  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand below; when LayoutInflater
    // attaches, it returns the parent rather than the layout root, which bind would then misread.
    // Passing parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.checkout_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable annotation is safe only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the view has been added, so if a required ID is missing, the tree is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one made by inflate, as long as the root is a
   * ConstraintLayout and every required ID exists somewhere beneath it; on failure it throws
   * NullPointerException, or ClassCastException if the root or a found child has another type.
   */
  @NonNull
  public static CheckoutActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that failed and
    // the error message can name it.
    int id;
    // Any null lookup breaks out of this labelled block to the throw at the end, and only when
    // every lookup succeeds does the return inside it run, so the code after the block is reached
    // only on failure.
    missingId: {
      id = R.id.addDiscount;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this ID but another class fails here with ClassCastException rather than taking
      // the null path.
      MaterialButton addDiscount = ViewBindings.findChildViewById(rootView, id);
      if (addDiscount == null) {
        break missingId;
      }

      id = R.id.addGiftCard;
      MaterialButton addGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCard == null) {
        break missingId;
      }

      // Field names drop underscores and camel-case the ID, so app_bar_layout binds to
      // appBarLayout and learnedLoyaltyPoints_layout to learnedLoyaltyPointsLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.changeDeliveryType;
      ImageButton changeDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryType == null) {
        break missingId;
      }

      id = R.id.changePaymentMethod;
      ImageButton changePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethod == null) {
        break missingId;
      }

      id = R.id.comment;
      MaterialButton comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.companyCUI;
      TextInputEditText companyCUI = ViewBindings.findChildViewById(rootView, id);
      if (companyCUI == null) {
        break missingId;
      }

      id = R.id.companyCUITIL;
      TextInputLayout companyCUITIL = ViewBindings.findChildViewById(rootView, id);
      if (companyCUITIL == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNameTIL;
      TextInputLayout companyNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTIL == null) {
        break missingId;
      }

      id = R.id.costs;
      RecyclerView costs = ViewBindings.findChildViewById(rootView, id);
      if (costs == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliveryMethod;
      TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.deliveryTypeIcon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.deliveryValue;
      TextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValue == null) {
        break missingId;
      }

      id = R.id.discounts;
      RecyclerView discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      id = R.id.earnedLoyaltyPoints;
      TextView earnedLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnedLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.invoiceCheckBox;
      MaterialCheckBox invoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.learnedLoyaltyPointsLabel;
      TextView learnedLoyaltyPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnedLoyaltyPointsLabel == null) {
        break missingId;
      }

      id = R.id.learnedLoyaltyPoints_layout;
      ConstraintLayout learnedLoyaltyPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnedLoyaltyPointsLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so it needs no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have already
      // run. Lookups follow the ASCII order of the field names, which is why this cast sits
      // between learnedLoyaltyPointsLayout and nestedScrollView.
      ConstraintLayout myCoordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Because checks follow field-name order, not layout order, the reported ID is the first
      // missing one in that order: if both no_of_products and tips2 were absent, the message would
      // name no_of_products.
      id = R.id.no_of_products;
      TextView noOfProducts = ViewBindings.findChildViewById(rootView, id);
      if (noOfProducts == null) {
        break missingId;
      }

      id = R.id.no_of_products_layout;
      ConstraintLayout noOfProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOfProductsLayout == null) {
        break missingId;
      }

      id = R.id.offersTitle;
      TextView offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      id = R.id.oldTotal;
      TextView oldTotal = ViewBindings.findChildViewById(rootView, id);
      if (oldTotal == null) {
        break missingId;
      }

      id = R.id.otherSum;
      MaterialButton otherSum = ViewBindings.findChildViewById(rootView, id);
      if (otherSum == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.productOldTotal;
      TextView productOldTotal = ViewBindings.findChildViewById(rootView, id);
      if (productOldTotal == null) {
        break missingId;
      }

      id = R.id.productTotal;
      TextView productTotal = ViewBindings.findChildViewById(rootView, id);
      if (productTotal == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.productsInCart;
      RecyclerView productsInCart = ViewBindings.findChildViewById(rootView, id);
      if (productsInCart == null) {
        break missingId;
      }

      id = R.id.sendOrder;
      MaterialButton sendOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendOrder == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotalOrderLabel;
      TextView subtotalOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalOrderLabel == null) {
        break missingId;
      }

      id = R.id.subtotalOrder_layout;
      ConstraintLayout subtotalOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalOrderLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The three tip buttons are checked one by one like every other view, so a layout missing
      // only tips2 passes tips and tips1, breaks here with id still set to tips2, and throws
      // naming it.
      id = R.id.tips1;
      MaterialButton tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      MaterialButton tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      MaterialButton tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tips_label;
      TextView tipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsMainLayout;
      LinearLayout tipsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsMainLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the same object is passed both as the root and as
      // myCoordinatorLayout.
      return new CheckoutActivityBinding((ConstraintLayout) rootView, addDiscount, addGiftCard,
          appBarLayout, bottom, changeDeliveryType, changePaymentMethod, comment, companyCUI,
          companyCUITIL, companyName, companyNameTIL, costs, deliveryLayout, deliveryMethod,
          deliveryTypeIcon, deliveryValue, discounts, earnedLoyaltyPoints, invoiceCheckBox,
          invoiceLayout, learnedLoyaltyPointsLabel, learnedLoyaltyPointsLayout, myCoordinatorLayout,
          nestedScrollView, noOfProducts, noOfProductsLayout, offersTitle, oldTotal, otherSum,
          paymentIcon, paymentLayout, paymentMethod, productOldTotal, productTotal, products,
          productsInCart, sendOrder, subtotal, subtotalOrderLabel, subtotalOrderLayout, tips, tips1,
          tips2, tips3, tipsLabel, tipsLayout, tipsMainLayout, topAppBar, total, totalLabel,
          totalLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message, and it throws Resources.NotFoundException if the ID
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, the same failure a caller would
    // hit if the null reference had been stored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
