/*
 * Binds the views of R.layout.dialog_vista_previa_requisito (three text views and a RecyclerView)
 * to typed fields, with the root ConstraintLayout reachable only through getRoot. Both inflate
 * overloads inflate that layout and pass the root to bind. bind checks each child by id and either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class DialogVistaPreviaRequisitoBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike bindings that also expose main, this class has no
   * public field for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descDetallServ;

  @NonNull
  public final RecyclerView recyclerViewRequisitos;

  @NonNull
  public final TextView txtDescServ;

  @NonNull
  public final TextView txtRequi;

  private DialogVistaPreviaRequisitoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descDetallServ, @NonNull RecyclerView recyclerViewRequisitos,
      @NonNull TextView txtDescServ, @NonNull TextView txtRequi) {
    this.rootView = rootView;
    this.descDetallServ = descDetallServ;
    this.recyclerViewRequisitos = recyclerViewRequisitos;
    this.txtDescServ = txtDescServ;
    this.txtRequi = txtRequi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVistaPreviaRequisitoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVistaPreviaRequisitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; the explicit addView below performs any
    // attachment, once.
    View root = inflater.inflate(R.layout.dialog_vista_previa_requisito, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVistaPreviaRequisitoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still naming it, so the message after the block can
    // report it.
    missingId: {
      id = R.id.descDetallServ;
      TextView descDetallServ = ViewBindings.findChildViewById(rootView, id);
      if (descDetallServ == null) {
        break missingId;
      }

      id = R.id.recyclerViewRequisitos;
      RecyclerView recyclerViewRequisitos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRequisitos == null) {
        break missingId;
      }

      id = R.id.txtDescServ;
      TextView txtDescServ = ViewBindings.findChildViewById(rootView, id);
      if (txtDescServ == null) {
        break missingId;
      }

      id = R.id.txtRequi;
      TextView txtRequi = ViewBindings.findChildViewById(rootView, id);
      if (txtRequi == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so missing children are reported
      // before a root that is not a ConstraintLayout raises ClassCastException.
      return new DialogVistaPreviaRequisitoBinding((ConstraintLayout) rootView, descDetallServ,
          recyclerViewRequisitos, txtDescServ, txtRequi);
    }
    // Example: a root missing only txtRequi leaves id equal to R.id.txtRequi, and that id's full
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
