/*
 * Binds the item_subir_pago layout: a LinearLayout root with two buttons and one text view.
 * inflate creates the tree and passes its root to bind, which finds the three children by id and
 * throws, naming the first id it lacks, if any is absent. Otherwise it returns a binding whose
 * fields give direct access to those views.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ItemSubirPagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEliminarArchivoVoucher;

  @NonNull
  public final Button btnVerArchivoVoucher;

  @NonNull
  public final TextView txtVwNombreArchivoVoucher;

  /**
   * Private; the only caller is bind, which passes three views already checked for null, so the
   * public fields stay non-null.
   */
  private ItemSubirPagoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEliminarArchivoVoucher, @NonNull Button btnVerArchivoVoucher,
      @NonNull TextView txtVwNombreArchivoVoucher) {
    this.rootView = rootView;
    this.btnEliminarArchivoVoucher = btnEliminarArchivoVoucher;
    this.btnVerArchivoVoucher = btnVerArchivoVoucher;
    this.txtVwNombreArchivoVoucher = txtVwNombreArchivoVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubirPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent its layout_ attributes are not applied, because
    // no layout parameters can be built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubirPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the root rather than the parent. When attachToParent is
    // true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subir_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubirPagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnEliminarArchivoVoucher;
      Button btnEliminarArchivoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarArchivoVoucher == null) {
        break missingId;
      }

      id = R.id.btnVerArchivoVoucher;
      Button btnVerArchivoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVerArchivoVoucher == null) {
        break missingId;
      }

      id = R.id.txtVwNombreArchivoVoucher;
      TextView txtVwNombreArchivoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNombreArchivoVoucher == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or the cast throws ClassCastException after all
      // three lookups succeed.
      return new ItemSubirPagoBinding((LinearLayout) rootView, btnEliminarArchivoVoucher,
          btnVerArchivoVoucher, txtVwNombreArchivoVoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; the message shows the resource name of
    // whichever of the three ids was tried last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
