/*
 * Declares the typed view handles and the bindable NearAccidentViewModel for the
 * fragment_add_near_accident2 layout, leaving setViewModel to a concrete subclass. The static
 * inflate overloads create the binding from that layout resource, and bind attaches one to a view
 * that is already inflated. The overloads without a component parameter pass DataBindingUtil's
 * default component.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class FragmentAddNearAccident2Binding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * A nested binding for the included icon nav bar, created by the subclass from its own slot.
   */
  @NonNull
  public final IconNavTwoBinding iconNav2Near;

  @NonNull
  public final LinearLayout newNearAccidentImageLayout;

  @NonNull
  public final Button nextButton;

  /**
   * Protected so the subclass setter can write it. It stays null until setViewModel is called.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  protected FragmentAddNearAccident2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView horizontalScrollView,
      IconNavTwoBinding iconNav2Near, LinearLayout newNearAccidentImageLayout, Button nextButton) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.iconNav2Near = iconNav2Near;
    this.newNearAccidentImageLayout = newNearAccidentImageLayout;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddNearAccident2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNearAccident2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNearAccident2Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNearAccident2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNearAccident2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAddNearAccident2Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident2, null, false, component);
  }

  public static FragmentAddNearAccident2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNearAccident2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_add_near_accident2
    // and casts it to this type.
    return (FragmentAddNearAccident2Binding)bind(component, view, R.layout.fragment_add_near_accident2);
  }
}
