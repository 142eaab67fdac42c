/*
 * Binds item_comentario_cliente_presupuesto, a LinearLayout with two TextViews,
 * txtComentarioPresupuesto and txtFechaMensajePresupuesto. inflate builds the tree and passes it
 * to bind, which looks up both children in that order and returns a binding only when both exist.
 * The field names and root type match ItemComentarioSistemaPresupuestoBinding, but each class
 * inflates its own layout resource.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ItemComentarioClientePresupuestoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtComentarioPresupuesto;

  @NonNull
  public final TextView txtFechaMensajePresupuesto;

  private ItemComentarioClientePresupuestoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtComentarioPresupuesto, @NonNull TextView txtFechaMensajePresupuesto) {
    this.rootView = rootView;
    this.txtComentarioPresupuesto = txtComentarioPresupuesto;
    this.txtFechaMensajePresupuesto = txtFechaMensajePresupuesto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComentarioClientePresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComentarioClientePresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixed here is the only thing that tells this binding apart from the one
    // with identical fields.
    View root = inflater.inflate(R.layout.item_comentario_cliente_presupuesto, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComentarioClientePresupuestoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // R.id values are shared across layouts, so bind also accepts a LinearLayout root from any
      // layout that has children with these two IDs.
      id = R.id.txtComentarioPresupuesto;
      TextView txtComentarioPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarioPresupuesto == null) {
        break missingId;
      }

      id = R.id.txtFechaMensajePresupuesto;
      TextView txtFechaMensajePresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaMensajePresupuesto == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemComentarioClientePresupuestoBinding((LinearLayout) rootView,
          txtComentarioPresupuesto, txtFechaMensajePresupuesto);
    }
    // id names the first absent view of the two, for example txtFechaMensajePresupuesto when only
    // that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
