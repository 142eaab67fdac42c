/*
 * Looks up the views of the activity_chat_presupuesto_servicio layout once and keeps them in final
 * typed fields: a close image, a send button, a message field, the row around them and a
 * RecyclerView. Callers either use inflate, which builds the layout and passes its root to bind,
 * or call bind on a view tree they already hold. bind fetches the five children by id in a fixed
 * order, takes the root itself as main, and only then calls the private constructor. An instance
 * therefore exists only when all five children were found.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivityChatPresupuestoServicioBinding implements ViewBinding {
  /**
   * The layout's root; bind passes the same ConstraintLayout object as both rootView and main, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseActivityForChatPresupuestoServicio;

  @NonNull
  public final Button btnEnviarMensajeParaPresupuesto;

  @NonNull
  public final EditText edTxtMensajeParaPresupuesto;

  @NonNull
  public final LinearLayout layoutEnviarMensajeParaPresupuesto;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewComunicationBudget;

  /**
   * Private, so every instance comes through bind after each child view has been found and checked
   * against null.
   */
  private ActivityChatPresupuestoServicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseActivityForChatPresupuestoServicio,
      @NonNull Button btnEnviarMensajeParaPresupuesto, @NonNull EditText edTxtMensajeParaPresupuesto,
      @NonNull LinearLayout layoutEnviarMensajeParaPresupuesto, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewComunicationBudget) {
    this.rootView = rootView;
    this.btnCloseActivityForChatPresupuestoServicio = btnCloseActivityForChatPresupuestoServicio;
    this.btnEnviarMensajeParaPresupuesto = btnEnviarMensajeParaPresupuesto;
    this.edTxtMensajeParaPresupuesto = edTxtMensajeParaPresupuesto;
    this.layoutEnviarMensajeParaPresupuesto = layoutEnviarMensajeParaPresupuesto;
    this.main = main;
    this.recyclerViewComunicationBudget = recyclerViewComunicationBudget;
  }

  /**
   * Returns the same object that is held in main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPresupuestoServicioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPresupuestoServicioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_chat_presupuesto_servicio, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPresupuestoServicioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are missing the error names the
      // first; with both the send button and the RecyclerView absent it names
      // btnEnviarMensajeParaPresupuesto.
      id = R.id.btnCloseActivityForChatPresupuestoServicio;
      AppCompatImageView btnCloseActivityForChatPresupuestoServicio = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForChatPresupuestoServicio == null) {
        break missingId;
      }

      id = R.id.btnEnviarMensajeParaPresupuesto;
      Button btnEnviarMensajeParaPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarMensajeParaPresupuesto == null) {
        break missingId;
      }

      id = R.id.edTxtMensajeParaPresupuesto;
      EditText edTxtMensajeParaPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (edTxtMensajeParaPresupuesto == null) {
        break missingId;
      }

      id = R.id.layoutEnviarMensajeParaPresupuesto;
      LinearLayout layoutEnviarMensajeParaPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnviarMensajeParaPresupuesto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // the four lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewComunicationBudget;
      RecyclerView recyclerViewComunicationBudget = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComunicationBudget == null) {
        break missingId;
      }

      return new ActivityChatPresupuestoServicioBinding((ConstraintLayout) rootView,
          btnCloseActivityForChatPresupuestoServicio, btnEnviarMensajeParaPresupuesto,
          edTxtMensajeParaPresupuesto, layoutEnviarMensajeParaPresupuesto, main,
          recyclerViewComunicationBudget);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.Brasaza.TramiteRapidito:id/btnEnviarMensajeParaPresupuesto" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception, so no binding with a null @NonNull field is ever
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
