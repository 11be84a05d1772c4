/*
 * Holds typed references to the dark-mode settings layout: three radio buttons, the radio group,
 * and a text view for the version. inflate builds the layout detached, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up the five children in a fixed order, stops at
 * the first one missing and throws with its resource name; otherwise it hands all of them to the
 * private constructor.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class DarkModeSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioDarkModeAlwaysOff;

  @NonNull
  public final RadioButton radioDarkModeAlwaysOn;

  @NonNull
  public final RadioButton radioDarkModeFollowSystem;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView versionCode;

  private DarkModeSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioDarkModeAlwaysOff, @NonNull RadioButton radioDarkModeAlwaysOn,
      @NonNull RadioButton radioDarkModeFollowSystem, @NonNull RadioGroup radioGroup,
      @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.radioDarkModeAlwaysOff = radioDarkModeAlwaysOff;
    this.radioDarkModeAlwaysOn = radioDarkModeAlwaysOn;
    this.radioDarkModeFollowSystem = radioDarkModeFollowSystem;
    this.radioGroup = radioGroup;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dark_mode_settings_fragment, parent, false);
    // Needs a non-null parent when true; a null parent here means addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkModeSettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check breaks out of this labeled block with id still set to the view just searched for.
    // For example, if radio_group is missing, the three radio buttons were found but id is
    // R.id.radio_group.
    missingId: {
      id = R.id.radio_dark_mode_always_off;
      RadioButton radioDarkModeAlwaysOff = ViewBindings.findChildViewById(rootView, id);
      if (radioDarkModeAlwaysOff == null) {
        break missingId;
      }

      id = R.id.radio_dark_mode_always_on;
      RadioButton radioDarkModeAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (radioDarkModeAlwaysOn == null) {
        break missingId;
      }

      id = R.id.radio_dark_mode_follow_system;
      RadioButton radioDarkModeFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioDarkModeFollowSystem == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new DarkModeSettingsFragmentBinding((ConstraintLayout) rootView,
          radioDarkModeAlwaysOff, radioDarkModeAlwaysOn, radioDarkModeFollowSystem, radioGroup,
          versionCode);
    }
    // Resolves the id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
