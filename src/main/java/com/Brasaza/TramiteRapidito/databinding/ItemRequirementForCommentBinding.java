/*
 * Binds the item_requirement_for_comment layout: a LinearLayout root with three buttons and three
 * text views, one of which shows an unread-message count. Each inflate overload builds the tree
 * and hands its root to bind. bind looks up all six children by id and either returns a binding
 * holding them or throws naming the first id it could not find.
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

public final class ItemRequirementForCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActualizarArchivo;

  @NonNull
  public final Button btnComunicacionRequisito;

  @NonNull
  public final Button btnMostrarArchivo;

  @NonNull
  public final TextView txtNombreArchivo;

  @NonNull
  public final TextView txtNombreRequisito;

  @NonNull
  public final TextView unreadMessageCountRequirementForComment;

  /**
   * Private, so bind is the only path to an instance, and it passes six views only after each null
   * check succeeds.
   */
  private ItemRequirementForCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActualizarArchivo, @NonNull Button btnComunicacionRequisito,
      @NonNull Button btnMostrarArchivo, @NonNull TextView txtNombreArchivo,
      @NonNull TextView txtNombreRequisito,
      @NonNull TextView unreadMessageCountRequirementForComment) {
    this.rootView = rootView;
    this.btnActualizarArchivo = btnActualizarArchivo;
    this.btnComunicacionRequisito = btnComunicacionRequisito;
    this.btnMostrarArchivo = btnMostrarArchivo;
    this.txtNombreArchivo = txtNombreArchivo;
    this.txtNombreRequisito = txtNombreRequisito;
    this.unreadMessageCountRequirementForComment = unreadMessageCountRequirementForComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequirementForCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the inflater cannot create layout parameters, so the
    // root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequirementForCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent. Attaching happens
    // below through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_requirement_for_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequirementForCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The six lookups run in the order listed, and id always holds the id just tried. So if only
    // unreadMessageCountRequirementForComment is absent, the first five succeed, the sixth breaks
    // out, and the message names that last view.
    missingId: {
      id = R.id.btnActualizarArchivo;
      Button btnActualizarArchivo = ViewBindings.findChildViewById(rootView, id);
      if (btnActualizarArchivo == null) {
        break missingId;
      }

      id = R.id.btnComunicacionRequisito;
      Button btnComunicacionRequisito = ViewBindings.findChildViewById(rootView, id);
      if (btnComunicacionRequisito == null) {
        break missingId;
      }

      id = R.id.btnMostrarArchivo;
      Button btnMostrarArchivo = ViewBindings.findChildViewById(rootView, id);
      if (btnMostrarArchivo == null) {
        break missingId;
      }

      id = R.id.txtNombreArchivo;
      TextView txtNombreArchivo = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreArchivo == null) {
        break missingId;
      }

      id = R.id.txtNombreRequisito;
      TextView txtNombreRequisito = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreRequisito == null) {
        break missingId;
      }

      id = R.id.unreadMessageCountRequirementForComment;
      TextView unreadMessageCountRequirementForComment = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCountRequirementForComment == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout; another type throws ClassCastException after all
      // six lookups succeed.
      return new ItemRequirementForCommentBinding((LinearLayout) rootView, btnActualizarArchivo,
          btnComunicacionRequisito, btnMostrarArchivo, txtNombreArchivo, txtNombreRequisito,
          unreadMessageCountRequirementForComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it, and
    // the message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
