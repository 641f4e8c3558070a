/*
 * Declares the two ImageView fields of the item_attachment layout and the static ways to obtain a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_attachment, each bind overload in the library's bind with the same id, and
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

/**
 * Data-binding base for layout item_attachment.
 */
public abstract class ItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView photoImageView;

  /**
   * The fields are final and set once here from the views the subclass found.
   */
  protected ItemAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView8, ImageView photoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView8 = imageView8;
    this.photoImageView = photoImageView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached; the caller adds the root to a container.
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view; the result is cast to this
    // base type.
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
