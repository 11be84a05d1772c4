/*
 * Implements the branch_offices_fragment binding. The constructor has mapBindings walk the
 * inflated tree once, filling a five-slot array at the indexes set in sViewsWithIds, and passes
 * those entries to the superclass. The setters only store their value and executeBindings only
 * clears the dirty flags, so the four variables never reach a view through this class. mDirtyFlags
 * is read and written under a lock on this instance.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse;
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse;
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse;

public class BranchOfficesFragmentBindingImpl extends BranchOfficesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array given to mapBindings; slot 0 is the root, so the
    // ids fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.branch_offices_count, 2);
    sViewsWithIds.put(R.id.branch_offices_label_recyclerView, 3);
    sViewsWithIds.put(R.id.add_branch_office, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BranchOfficesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array length: the root at slot 0 plus the four id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BranchOfficesFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields are tracked, consistent with onFieldChange returning false. The progress
    // bar's binding is built only when its included root was found in slot 1.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , bindings[1] != null ? ProgressbarBinding.bind((android.view.View) bindings[1]) : null
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once it has been mapped, then setRootTag attaches this binding to
    // the root view so ViewDataBinding can find it from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer's all-ones value is replaced here, and a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites any earlier flags with a single non-zero bit, enough for
        // hasPendingBindings to report true until executeBindings runs.
        mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
    // generated variable ids: 3 branchOffices, 5 companyKey, 12 managers, 10 departments
    if (3 == variableId) {
      setBranchOffices((io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse) variable);
    }
    else if (5 == variableId) {
      setCompanyKey((java.lang.String) variable);
    }
    else if (12 == variableId) {
      setManagers((io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse) variable);
    }
    else if (10 == variableId) {
      setDepartments((io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBranchOffices(@Nullable BranchOfficesListResponse BranchOffices) {
    this.mBranchOffices = BranchOffices;
  }

  @Override
  public void setCompanyKey(@Nullable String CompanyKey) {
    this.mCompanyKey = CompanyKey;
  }

  @Override
  public void setManagers(@Nullable UserListResponse Managers) {
    this.mManagers = Managers;
  }

  @Override
  public void setDepartments(@Nullable DepartmentListResponse Departments) {
    this.mDepartments = Departments;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so there is never a change that needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is the whole binding pass; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
