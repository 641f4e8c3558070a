/*
 * Connects the views of the further-log-types sheet to its click methods and disconnects them
 * again. The constructor looks up each required view in the given root, failing if one is absent.
 * Each view gets a debouncing listener that forwards to the target: the close icon to
 * onCloseDialog, and the four type icons to onBoloButton with the tapped view. unbind removes the
 * listeners and drops every reference, and it may be called only once.
 */
package com.lorlemex.android.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class DialogMoreNewControl_ViewBinding implements Unbinder {
  private DialogMoreNewControl target;

  private View closeImageView;

  private View a1cImageView;

  private View weightImageView;

  private View tensionImageView;

  private View ketoneImageView;

  public DialogMoreNewControl_ViewBinding(final DialogMoreNewControl target, View source) {
    this.target = target;

    // The last argument names the bound method and appears in the error raised when the id is
    // missing from the layout.
    closeImageView = Utils.findRequiredView(source, R.id.close_imageview, "method 'onCloseDialog'");
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap does not run the
    // handler twice in a row.
    closeImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog();
      }
    });
    a1cImageView = Utils.findRequiredView(source, R.id.a1c_imageView, "method 'onBoloButton'");
    a1cImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onBoloButton can read its id.
        target.onBoloButton(p0);
      }
    });
    weightImageView = Utils.findRequiredView(source, R.id.weight_imageView, "method 'onBoloButton'");
    weightImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoloButton(p0);
      }
    });
    tensionImageView = Utils.findRequiredView(source, R.id.tension_imageView, "method 'onBoloButton'");
    tensionImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoloButton(p0);
      }
    });
    ketoneImageView = Utils.findRequiredView(source, R.id.ketone_imageView, "method 'onBoloButton'");
    ketoneImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoloButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets go of the anonymous classes, which hold the fragment.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    a1cImageView.setOnClickListener(null);
    a1cImageView = null;
    weightImageView.setOnClickListener(null);
    weightImageView = null;
    tensionImageView.setOnClickListener(null);
    tensionImageView = null;
    ketoneImageView.setOnClickListener(null);
    ketoneImageView = null;
  }
}
