/*
 * Connects the icon_nav_three layout to five final AppCompatImageView fields and its LinearLayout
 * root. The static inflate methods create the layout and pass it to bind, and bind may also take a
 * view the caller inflated. bind resolves indicator_1 through indicator_5 in turn and builds the
 * binding only if none is null. A failed lookup ends in an exception that names the missing ID.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class IconNavThreeBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view has to be a LinearLayout; getRoot returns this
   * same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView indicator1;

  @NonNull
  public final AppCompatImageView indicator2;

  @NonNull
  public final AppCompatImageView indicator3;

  @NonNull
  public final AppCompatImageView indicator4;

  @NonNull
  public final AppCompatImageView indicator5;

  private IconNavThreeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView indicator1, @NonNull AppCompatImageView indicator2,
      @NonNull AppCompatImageView indicator3, @NonNull AppCompatImageView indicator4,
      @NonNull AppCompatImageView indicator5) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconNavThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconNavThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, with attachToRoot false; a true
    // attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.icon_nav_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconNavThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup's ID; for
    // example, a missing indicator_5 comes after four successful finds and is the one reported.
    missingId: {
      id = R.id.indicator_1;
      AppCompatImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      AppCompatImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_3;
      AppCompatImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator_4;
      AppCompatImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.indicator_5;
      AppCompatImageView indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      return new IconNavThreeBinding((LinearLayout) rootView, indicator1, indicator2, indicator3,
          indicator4, indicator5);
    }
    // Resolves the ID to its resource name so the NullPointerException message identifies which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
