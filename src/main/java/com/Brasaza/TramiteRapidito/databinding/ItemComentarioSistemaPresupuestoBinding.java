/*
 * Binds item_comentario_sistema_presupuesto, a LinearLayout holding txtComentarioPresupuesto and
 * txtFechaMensajePresupuesto. It has the same fields and lookup sequence as
 * ItemComentarioClientePresupuestoBinding, and only the inflated layout resource differs. Code
 * that handles both kinds can therefore read the same field names from either binding. inflate
 * creates the tree, and bind checks the two children and builds the instance.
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

public final class ItemComentarioSistemaPresupuestoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtComentarioPresupuesto;

  @NonNull
  public final TextView txtFechaMensajePresupuesto;

  /**
   * Private; the only caller is bind, after both TextViews are found.
   */
  private ItemComentarioSistemaPresupuestoBinding(@NonNull LinearLayout rootView,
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
  public static ItemComentarioSistemaPresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied; the three-argument
    // form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComentarioSistemaPresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource ID is what distinguishes the class from its twin with identical fields.
    View root = inflater.inflate(R.layout.item_comentario_sistema_presupuesto, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComentarioSistemaPresupuestoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtComentarioPresupuesto;
      // The search covers only views below rootView. A rootView that is not a ViewGroup finds
      // nothing, so bind then throws for this first ID.
      TextView txtComentarioPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarioPresupuesto == null) {
        break missingId;
      }

      id = R.id.txtFechaMensajePresupuesto;
      TextView txtFechaMensajePresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaMensajePresupuesto == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new ItemComentarioSistemaPresupuestoBinding((LinearLayout) rootView,
          txtComentarioPresupuesto, txtFechaMensajePresupuesto);
    }
    // Reached only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
