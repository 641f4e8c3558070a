/*
 * Connects a DialogNewControl to its layout: the constructor looks up ten views in the source
 * view, stores the glucose icon in the dialog's field and attaches debounced click listeners that
 * forward to the dialog's handlers. Eight of the icons call onBoloButton with the clicked view,
 * the more icon calls onMoreButton and the close icon calls onCloseDialog. Each view that received
 * a listener is kept in a field so unbind can detach it later. unbind may run only once and drops
 * every reference it set up.
 */
package com.lorlemex.android.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class DialogNewControl_ViewBinding implements Unbinder {
  private DialogNewControl target;

  /**
   * Each view field holds a view that received a listener, so unbind can remove it; it stays null
   * when the optional lookup found nothing.
   */
  private View view7f0902e0;

  private View view7f090461;

  private View view7f09010b;

  private View view7f0902bf;

  private View view7f09038e;

  private View view7f090514;

  private View view7f090078;

  private View view7f0906b0;

  private View view7f0907fc;

  private View view7f090191;

  public DialogNewControl_ViewBinding(final DialogNewControl target, View source) {
    this.target = target;

    View view;
    // The glucose icon is looked up without requiring it, so a layout lacking it still binds; when
    // found it is both stored on the dialog and made clickable.
    view = source.findViewById(R.id.glucose_imageView);
    target.mGlucoseImageView = Utils.castView(view, R.id.glucose_imageView, "field 'mGlucoseImageView'", ImageView.class);
    if (view != null) {
      view7f0902e0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so the shared onBoloButton handler can tell which of the
          // eight icons was tapped.
          target.onBoloButton(p0);
        }
      });
    }
    // The lookups from here down to the weight icon are optional as well: a missing view is
    // skipped and gets no listener.
    view = source.findViewById(R.id.more_imageView);
    if (view != null) {
      view7f090461 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMoreButton();
        }
      });
    }
    view = source.findViewById(R.id.bolo_imageView);
    if (view != null) {
      view7f09010b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    view = source.findViewById(R.id.food_imageView);
    if (view != null) {
      view7f0902bf = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    view = source.findViewById(R.id.insulin_imageView);
    if (view != null) {
      view7f09038e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    view = source.findViewById(R.id.pills_imageView);
    if (view != null) {
      view7f090514 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    view = source.findViewById(R.id.activity_imageView);
    if (view != null) {
      view7f090078 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    view = source.findViewById(R.id.tension_imageView);
    if (view != null) {
      view7f0906b0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    view = source.findViewById(R.id.weight_imageView);
    if (view != null) {
      view7f0907fc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBoloButton(p0);
        }
      });
    }
    // The close icon is required, which is why neither this block nor unbind checks it for null.
    view = Utils.findRequiredView(source, R.id.close_imageView, "method 'onCloseDialog'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DialogNewControl target = this.target;
    // A second unbind call fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlucoseImageView = null;

    // Listeners are removed so the views no longer reference the dialog through the anonymous
    // listeners, which capture the target.
    if (view7f0902e0 != null) {
      view7f0902e0.setOnClickListener(null);
      view7f0902e0 = null;
    }
    if (view7f090461 != null) {
      view7f090461.setOnClickListener(null);
      view7f090461 = null;
    }
    if (view7f09010b != null) {
      view7f09010b.setOnClickListener(null);
      view7f09010b = null;
    }
    if (view7f0902bf != null) {
      view7f0902bf.setOnClickListener(null);
      view7f0902bf = null;
    }
    if (view7f09038e != null) {
      view7f09038e.setOnClickListener(null);
      view7f09038e = null;
    }
    if (view7f090514 != null) {
      view7f090514.setOnClickListener(null);
      view7f090514 = null;
    }
    if (view7f090078 != null) {
      view7f090078.setOnClickListener(null);
      view7f090078 = null;
    }
    if (view7f0906b0 != null) {
      view7f0906b0.setOnClickListener(null);
      view7f0906b0 = null;
    }
    if (view7f0907fc != null) {
      view7f0907fc.setOnClickListener(null);
      view7f0907fc = null;
    }
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
