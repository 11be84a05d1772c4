/*
 * Turns the payment tier layout into an object with typed fields for its six child views. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and builds the
 * binding only when all six are found. The first missing child aborts with a NullPointerException
 * that names its id. The root must be a ConstraintLayout, and getRoot returns it.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class PaymentTierLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentSub;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView tierMembers;

  @NonNull
  public final TextView tierMonth;

  @NonNull
  public final TextView tierPrice;

  @NonNull
  public final TextView tierTitle;

  private PaymentTierLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentSub, @NonNull ImageView radioButton,
      @NonNull TextView tierMembers, @NonNull TextView tierMonth, @NonNull TextView tierPrice,
      @NonNull TextView tierTitle) {
    this.rootView = rootView;
    this.currentSub = currentSub;
    this.radioButton = radioButton;
    this.tierMembers = tierMembers;
    this.tierMonth = tierMonth;
    this.tierPrice = tierPrice;
    this.tierTitle = tierTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as calling the three-argument overload
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added by hand below, so when attachToParent is
    // true the parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.payment_tier_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTierLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and falls through to
    // the error below with id still holding the id that failed. For example, if tier_month is
    // absent, the first three lookups succeed, id is R.id.tier_month, and the message names that
    // id.
    missingId: {
      id = R.id.current_sub;
      TextView currentSub = ViewBindings.findChildViewById(rootView, id);
      if (currentSub == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tier_members;
      TextView tierMembers = ViewBindings.findChildViewById(rootView, id);
      if (tierMembers == null) {
        break missingId;
      }

      id = R.id.tier_month;
      TextView tierMonth = ViewBindings.findChildViewById(rootView, id);
      if (tierMonth == null) {
        break missingId;
      }

      id = R.id.tier_price;
      TextView tierPrice = ViewBindings.findChildViewById(rootView, id);
      if (tierPrice == null) {
        break missingId;
      }

      id = R.id.tier_title;
      TextView tierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tierTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PaymentTierLayoutBinding((ConstraintLayout) rootView, currentSub, radioButton,
          tierMembers, tierMonth, tierPrice, tierTitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
