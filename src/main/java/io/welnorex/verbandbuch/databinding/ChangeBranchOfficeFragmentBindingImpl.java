/*
 * Implements the change_branch_office_fragment binding. mapBindings fills a ten-slot array once
 * from the inflated tree, using sViewsWithIds for views with ids and layout tags for the two
 * unnamed containers. The entries are then handed to the superclass. The setters only store values
 * and executeBindings only clears mDirtyFlags, so neither variable is written to any view here.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails;
import io.welnorex.verbandbuch.database.department.DepartmentEntity;

public class ChangeBranchOfficeFragmentBindingImpl extends ChangeBranchOfficeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 belong to the root RelativeLayout and an inner LinearLayout, which are found
    // by tag rather than id, so the id slots run from 2 to 9.
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.no_branchOffices_placeholder, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.change_to, 5);
    sViewsWithIds.put(R.id.chosen_department, 6);
    sViewsWithIds.put(R.id.items_container, 7);
    sViewsWithIds.put(R.id.branchOfficeRecyclerView, 8);
    sViewsWithIds.put(R.id.change_branch_office_button, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ChangeBranchOfficeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the array length, covering slots 0 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ChangeBranchOfficeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots are passed in the superclass parameter order, not index order; each nested
    // binding is built only if its included root was found.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ScrollView) bindings[7]
        , bindings[3] != null ? EmployeePlaceholderBinding.bind((android.view.View) bindings[3]) : null
        , bindings[2] != null ? ProgressbarBinding.bind((android.view.View) bindings[2]) : null
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Each container's mapping tag is cleared once it has been located; setRootTag then stores
    // this binding on the root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single non-zero bit replaces the all-ones initial value, so hasPendingBindings stays
        // true until the scheduled binding pass runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable ids 6 and 7 are accepted; any other id leaves both fields untouched and
    // returns false.
    boolean variableSet = true;
    // generated variable ids: 6 currentDepartment, 7 currentUser
    if (6 == variableId) {
      setCurrentDepartment((io.welnorex.verbandbuch.database.department.DepartmentEntity) variable);
    }
    else if (7 == variableId) {
      setCurrentUser((io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentDepartment(@Nullable DepartmentEntity CurrentDepartment) {
    this.mCurrentDepartment = CurrentDepartment;
  }

  @Override
  public void setCurrentUser(@Nullable UserDetails CurrentUser) {
    this.mCurrentUser = CurrentUser;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (count 0), so nothing can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is all the binding pass does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
