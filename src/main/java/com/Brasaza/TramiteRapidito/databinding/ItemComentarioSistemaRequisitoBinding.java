/*
 * Holds typed references to the two text views of the item_comentario_sistema_requisito layout, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each child by id and throws if one is absent; otherwise it builds the
 * instance, whose getRoot returns the LinearLayout root.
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

public final class ItemComentarioSistemaRequisitoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtComentarioRequisito;

  @NonNull
  public final TextView txtFechaMensajeRequisito;

  /**
   * Private, so instances come only from bind, which calls this after checking that each view is
   * non-null; the public fields therefore never hold null.
   */
  private ItemComentarioSistemaRequisitoBinding(@NonNull LinearLayout rootView,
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
  public static ItemComentarioSistemaRequisitoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComentarioSistemaRequisitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, and the attach
    // step below is done by hand. That step calls addView on parent, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_comentario_sistema_requisito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComentarioSistemaRequisitoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException even after both text views were found.
      return new ItemComentarioSistemaRequisitoBinding((LinearLayout) rootView,
          txtComentarioRequisito, txtFechaMensajeRequisito);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
