/*
 * Binds the activity_mensajes_requisitos layout's close image, send button, message field, the
 * LinearLayout holding them, and a RecyclerView into final fields. inflate inflates the layout
 * unattached, adds it to the parent on request, and hands the root to bind. bind fetches the five
 * children in order, reuses the root as main, and calls the private constructor only when each
 * lookup succeeded. All six view fields are required and cannot be null on a returned instance.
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

public final class ActivityMensajesRequisitosBinding implements ViewBinding {
  /**
   * Root of the layout; main holds this same ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseActivityForMensajesRequisitos;

  @NonNull
  public final Button btnEnviarMensajeParaRequisito;

  @NonNull
  public final EditText edTxtMensajeParaRequisito;

  @NonNull
  public final LinearLayout layoutEnviarMensajeParaRequisito;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewComunicationRequirement;

  /**
   * Private so that construction only happens in bind, after the five child views have been found.
   */
  private ActivityMensajesRequisitosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseActivityForMensajesRequisitos,
      @NonNull Button btnEnviarMensajeParaRequisito, @NonNull EditText edTxtMensajeParaRequisito,
      @NonNull LinearLayout layoutEnviarMensajeParaRequisito, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewComunicationRequirement) {
    this.rootView = rootView;
    this.btnCloseActivityForMensajesRequisitos = btnCloseActivityForMensajesRequisitos;
    this.btnEnviarMensajeParaRequisito = btnEnviarMensajeParaRequisito;
    this.edTxtMensajeParaRequisito = edTxtMensajeParaRequisito;
    this.layoutEnviarMensajeParaRequisito = layoutEnviarMensajeParaRequisito;
    this.main = main;
    this.recyclerViewComunicationRequirement = recyclerViewComunicationRequirement;
  }

  /**
   * Returns the stored root, which is the same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMensajesRequisitosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no parent layout params and leave it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMensajesRequisitosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent; a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_mensajes_requisitos, parent, false);
    // A null parent combined with attachToParent true fails here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMensajesRequisitosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The order of these checks decides the reported id; if the close image is missing, nothing
      // after it is looked up.
      id = R.id.btnCloseActivityForMensajesRequisitos;
      AppCompatImageView btnCloseActivityForMensajesRequisitos = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForMensajesRequisitos == null) {
        break missingId;
      }

      id = R.id.btnEnviarMensajeParaRequisito;
      Button btnEnviarMensajeParaRequisito = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarMensajeParaRequisito == null) {
        break missingId;
      }

      id = R.id.edTxtMensajeParaRequisito;
      EditText edTxtMensajeParaRequisito = ViewBindings.findChildViewById(rootView, id);
      if (edTxtMensajeParaRequisito == null) {
        break missingId;
      }

      id = R.id.layoutEnviarMensajeParaRequisito;
      LinearLayout layoutEnviarMensajeParaRequisito = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnviarMensajeParaRequisito == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout; this happens
      // only after the four checks above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The RecyclerView is checked last, so a layout lacking only it fails with its id, after
      // every other field was found.
      id = R.id.recyclerViewComunicationRequirement;
      RecyclerView recyclerViewComunicationRequirement = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComunicationRequirement == null) {
        break missingId;
      }

      return new ActivityMensajesRequisitosBinding((ConstraintLayout) rootView,
          btnCloseActivityForMensajesRequisitos, btnEnviarMensajeParaRequisito,
          edTxtMensajeParaRequisito, layoutEnviarMensajeParaRequisito, main,
          recyclerViewComunicationRequirement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException naming the resource, so bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
