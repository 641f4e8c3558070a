/*
 * View binding for the librelink layout, which wraps a LinearLayout root holding a single WebView.
 * inflate creates the tree detached, optionally adds it to a parent, and passes it to bind. bind
 * looks up the WebView by id and throws if it is absent.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class LibrelinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview1;

  private LibrelinkBinding(@NonNull LinearLayout rootView, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrelinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrelinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.librelink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrelinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      return new LibrelinkBinding((LinearLayout) rootView, webview1);
    }
    // Reached only when webview1 was not found, so id always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
