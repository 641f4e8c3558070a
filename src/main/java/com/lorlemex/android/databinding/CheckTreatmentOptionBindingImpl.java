/*
 * Supplies the concrete binding for check_treatment_option. It maps the layout's views into the
 * parent class's fields and tracks pending work in a single dirty-flag word. Construction collects
 * the views, clears the root's tag, records this binding on the root and marks the binding dirty.
 * executeBindings later clears the flags and touches no view, since no variables or observable
 * fields are handled.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class CheckTreatmentOptionBindingImpl extends CheckTreatmentOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is not
    // listed because it holds the root, which is read below as containerLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.option_imageView, 1);
    sViewsWithIds.put(R.id.option_textView, 2);
    sViewsWithIds.put(R.id.diabetes_spinner, 3);
    sViewsWithIds.put(R.id.check_imageView, 4);
  }

  public CheckTreatmentOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CheckTreatmentOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (ConstraintLayout) bindings[0]
      , (Spinner) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    // Clears the tag the root carried from inflation before setRootTag stores this binding on it.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the binding dirty, and requestRebind then schedules executeBindings
        // to run.
        mDirtyFlags = 0x1L;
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
      // Nothing is stored, and the result is true for any id and value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. Java runs this initializer after the super call and before the
   * constructor body, whose invalidateAll call then narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
