/*
 * Data-binding wrapper for fragment_profile_edition that holds ten final references, set once by a
 * subclass constructor. Most are views such as a Toolbar, a ScrollView, an AvatarView and a save
 * Button. includeProfile is the exception, typed IncludeProfileBinding rather than as a View.
 * Every inflate and bind overload hands this layout's id to ViewDataBinding, using
 * DataBindingUtil's default component when none is passed, and the caller gets back an instance of
 * this abstract type.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

import io.getstream.avatarview.AvatarView;

public abstract class FragmentProfileEditionBinding extends ViewDataBinding {
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final TextView editPictureTv;

  @NonNull
  public final IncludeProfileBinding includeProfile;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final AvatarView profilepicture;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentProfileEditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group dataGroup, TextView editPictureTv,
      IncludeProfileBinding includeProfile, LinearLayout linearLayout15,
      AvatarView profilepicture, ProgressBar progressBar6, Button saveButton,
      ScrollView scrollView3, ImageView settingsImageView, Toolbar toolbar) {
    // The superclass is constructed first with the component, root and observable-field count; the
    // reference fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataGroup = dataGroup;
    this.editPictureTv = editPictureTv;
    this.includeProfile = includeProfile;
    this.linearLayout15 = linearLayout15;
    this.profilepicture = profilepicture;
    this.progressBar6 = progressBar6;
    this.saveButton = saveButton;
    this.scrollView3 = scrollView3;
    this.settingsImageView = settingsImageView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentProfileEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile_edition and returns its binding, adding the view
    // to root when attachToRoot is true.
    return ViewDataBinding.<FragmentProfileEditionBinding>inflateInternal(inflater, R.layout.fragment_profile_edition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached.
    return ViewDataBinding.<FragmentProfileEditionBinding>inflateInternal(inflater, R.layout.fragment_profile_edition, null, false, component);
  }

  @NonNull
  public static FragmentProfileEditionBinding bind(@NonNull View view) {
    // Supplies the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (FragmentProfileEditionBinding)bind(component, view, R.layout.fragment_profile_edition);
  }
}
