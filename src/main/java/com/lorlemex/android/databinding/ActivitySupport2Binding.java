/*
 * Declares the data-binding type for the activity_support2 layout: seventeen public view
 * references plus static factories that inflate or bind that layout. The view fields are set only
 * by the constructor, which takes them as arguments from a subclass that has already mapped the
 * layout's views. The factories without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.activity_support2. Callers therefore always work with this type while the concrete
 * instance is whatever ViewDataBinding produces for that layout.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

/**
 * Abstract, so instances come from the inflate and bind factories below, not from direct
 * construction.
 */
public abstract class ActivitySupport2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentButton;

  @NonNull
  public final TextView attachmentTextView;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar9;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group screenGroup;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Group sendokGroup;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the view arguments are stored as given,
   * with no null check here.
   */
  protected ActivitySupport2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachmentButton, TextView attachmentTextView, EditText descriptionEditText,
      ImageView imageView2, ProgressBar progressBar9, RecyclerView recyclerView, Group screenGroup,
      Button sendButton, Group sendokGroup, Spinner spinner2, TextView textView26,
      TextView textView28, TextView textView30, TextView textView31, TextView textView47,
      EditText titleEditText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentButton = attachmentButton;
    this.attachmentTextView = attachmentTextView;
    this.descriptionEditText = descriptionEditText;
    this.imageView2 = imageView2;
    this.progressBar9 = progressBar9;
    this.recyclerView = recyclerView;
    this.screenGroup = screenGroup;
    this.sendButton = sendButton;
    this.sendokGroup = sendokGroup;
    this.spinner2 = spinner2;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView47 = textView47;
    this.titleEditText = titleEditText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySupport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers don't need to supply one; the component-taking
    // overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_support2 into root, attaching it when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivitySupport2Binding>inflateInternal(inflater, R.layout.activity_support2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupport2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant; forwards with the default component to the overload that inflates with a
    // null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is not attached and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<ActivitySupport2Binding>inflateInternal(inflater, R.layout.activity_support2, null, false, component);
  }

  public static ActivitySupport2Binding bind(@NonNull View view) {
    // Binds an existing view tree of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupport2Binding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns a ViewDataBinding, so the result is cast to this type; it is given
    // the layout id so the matching binding class is used.
    return (ActivitySupport2Binding)bind(component, view, R.layout.activity_support2);
  }
}
