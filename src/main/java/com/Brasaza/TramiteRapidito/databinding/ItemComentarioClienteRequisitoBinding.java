/*
 * Binds item_comentario_cliente_requisito, a LinearLayout root with two TextViews,
 * txtComentarioRequisito and txtFechaMensajeRequisito. The inflate overloads create the tree and
 * optionally attach it. bind then checks that both children exist before building the instance;
 * otherwise it throws, naming the first one missing.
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

public final class ItemComentarioClienteRequisitoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtComentarioRequisito;

  @NonNull
  public final TextView txtFechaMensajeRequisito;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ItemComentarioClienteRequisitoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtComentarioRequisito, @NonNull TextView txtFechaMensajeRequisito) {
    this.rootView = rootView;
    this.txtComentarioRequisito = txtComentarioRequisito;
    this.txtFechaMensajeRequisito = txtFechaMensajeRequisito;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComentarioClienteRequisitoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComentarioClienteRequisitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_comentario_cliente_requisito, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComentarioClienteRequisitoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names txtComentarioRequisito.
      id = R.id.txtComentarioRequisito;
      TextView txtComentarioRequisito = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarioRequisito == null) {
        break missingId;
      }

      id = R.id.txtFechaMensajeRequisito;
      TextView txtFechaMensajeRequisito = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaMensajeRequisito == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemComentarioClienteRequisitoBinding((LinearLayout) rootView,
          txtComentarioRequisito, txtFechaMensajeRequisito);
    }
    // getResourceName turns the stored int back into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
