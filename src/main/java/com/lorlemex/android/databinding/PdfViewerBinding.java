/*
 * Binds the pdf_viewer layout to its LinearLayout root and four typed child fields. inflate
 * produces the root, and bind checks the four children in order. bind throws a
 * NullPointerException with the resource name of the first missing child, so an instance always
 * carries all four.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.ZoomContainer;

public final class PdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final LinearLayout pdfLinear;

  @NonNull
  public final ScrollView scroll;

  /**
   * Declared with the app's ZoomContainer type. The lookup result is assigned to that type in
   * bind, so a view with this ID of another class fails there with ClassCastException.
   */
  @NonNull
  public final ZoomContainer zoomRoot;

  private PdfViewerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barraTitulo,
      @NonNull LinearLayout pdfLinear, @NonNull ScrollView scroll,
      @NonNull ZoomContainer zoomRoot) {
    this.rootView = rootView;
    this.barraTitulo = barraTitulo;
    this.pdfLinear = pdfLinear;
    this.scroll = scroll;
    this.zoomRoot = zoomRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so bind receives the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here, with id still set to the missing view's ID.
    missingId: {
      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.pdfLinear;
      LinearLayout pdfLinear = ViewBindings.findChildViewById(rootView, id);
      if (pdfLinear == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.zoomRoot;
      ZoomContainer zoomRoot = ViewBindings.findChildViewById(rootView, id);
      if (zoomRoot == null) {
        break missingId;
      }

      return new PdfViewerBinding((LinearLayout) rootView, barraTitulo, pdfLinear, scroll,
          zoomRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
