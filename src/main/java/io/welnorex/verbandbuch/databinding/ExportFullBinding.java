/*
 * Holds typed references to the twelve child views of the export_full layout so callers need not
 * look each one up. inflate builds the view tree from that layout without attaching it, adds it to
 * the parent only when asked, and hands the root to bind. bind looks up each child by ID in a
 * fixed order and builds the binding only when every lookup succeeds. The first absent view stops
 * the lookups and raises a NullPointerException naming its ID.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;

public final class ExportFullBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull private final ScrollView rootView;

  @NonNull public final EditText companyAddress;

  @NonNull public final TextView companyAddressLabel;

  @NonNull public final EditText companyName;

  @NonNull public final TextView companyNameLabel;

  @NonNull public final MaterialTextView dateEnd;

  @NonNull public final RelativeLayout dateEndContainer;

  @NonNull public final TextView dateEndData;

  @NonNull public final LinearLayout dateLabelLayout;

  @NonNull public final LinearLayout dateLayout;

  @NonNull public final MaterialTextView dateStart;

  @NonNull public final RelativeLayout dateStartContainer;

  @NonNull public final TextView dateStartData;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ExportFullBinding(@NonNull ScrollView rootView, @NonNull EditText companyAddress,
      @NonNull TextView companyAddressLabel, @NonNull EditText companyName,
      @NonNull TextView companyNameLabel, @NonNull MaterialTextView dateEnd,
      @NonNull RelativeLayout dateEndContainer, @NonNull TextView dateEndData,
      @NonNull LinearLayout dateLabelLayout, @NonNull LinearLayout dateLayout,
      @NonNull MaterialTextView dateStart, @NonNull RelativeLayout dateStartContainer,
      @NonNull TextView dateStartData) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyAddressLabel = companyAddressLabel;
    this.companyName = companyName;
    this.companyNameLabel = companyNameLabel;
    this.dateEnd = dateEnd;
    this.dateEndContainer = dateEndContainer;
    this.dateEndData = dateEndData;
    this.dateLabelLayout = dateLabelLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartContainer = dateStartContainer;
    this.dateStartData = dateStartData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ExportFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and the call
    // returns the layout's own root rather than the parent. Attachment is done separately below.
    View root = inflater.inflate(R.layout.export_full, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException; the
    // one-argument overload avoids that by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportFullBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor. Finding all twelve views returns from inside the block.
    missingId: {
      id = R.id.company_address;
      // findChildViewById returns null rather than throwing when no view with this ID is found,
      // which is what the null checks rely on.
      EditText companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_address_label;
      TextView companyAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressLabel == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_label;
      TextView companyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLabel == null) {
        break missingId;
      }

      id = R.id.date_end;
      MaterialTextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_end_container;
      RelativeLayout dateEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateEndContainer == null) {
        break missingId;
      }

      id = R.id.date_end_data;
      TextView dateEndData = ViewBindings.findChildViewById(rootView, id);
      if (dateEndData == null) {
        break missingId;
      }

      id = R.id.date_label_layout;
      LinearLayout dateLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_start;
      MaterialTextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.date_start_container;
      RelativeLayout dateStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateStartContainer == null) {
        break missingId;
      }

      id = R.id.date_start_data;
      TextView dateStartData = ViewBindings.findChildViewById(rootView, id);
      if (dateStartData == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ExportFullBinding((ScrollView) rootView, companyAddress, companyAddressLabel,
          companyName, companyNameLabel, dateEnd, dateEndContainer, dateEndData, dateLabelLayout,
          dateLayout, dateStart, dateStartContainer, dateStartData);
    }
    // The message carries the full resource name, for example
    // "io.welnorex.verbandbuch:id/company_address" when the address field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between layout and binding fail at bind time rather than when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
