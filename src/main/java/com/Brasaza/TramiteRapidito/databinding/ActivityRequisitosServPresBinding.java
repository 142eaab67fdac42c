/*
 * Binds the views of R.layout.activity_requisitos_serv_pres (two image buttons and a RecyclerView)
 * to typed fields, and exposes the root ConstraintLayout as main and through getRoot. The inflate
 * overloads inflate that layout, optionally attach it to a parent, and pass the root to bind. bind
 * checks the three child views in order and returns a fully populated binding, or throws naming
 * the first missing id.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivityRequisitosServPresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCallForRequisitosServPres;

  @NonNull
  public final AppCompatImageView btnCloseActivityForRequisitoServPres;

  /**
   * Same instance as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewRequisitosDelServicioDelPresupuesto;

  private ActivityRequisitosServPresBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCallForRequisitosServPres,
      @NonNull AppCompatImageView btnCloseActivityForRequisitoServPres,
      @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewRequisitosDelServicioDelPresupuesto) {
    this.rootView = rootView;
    this.btnCallForRequisitosServPres = btnCallForRequisitosServPres;
    this.btnCloseActivityForRequisitoServPres = btnCloseActivityForRequisitoServPres;
    this.main = main;
    this.recyclerViewRequisitosDelServicioDelPresupuesto = recyclerViewRequisitosDelServicioDelPresupuesto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequisitosServPresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequisitosServPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false defers attachment to the explicit addView
    // below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_requisitos_serv_pres, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true; otherwise addView is invoked
      // on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequisitosServPresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup exits this block early, skips the constructor call, and reaches the throw
    // with id still naming that lookup.
    missingId: {
      id = R.id.btnCallForRequisitosServPres;
      AppCompatImageView btnCallForRequisitosServPres = ViewBindings.findChildViewById(rootView, id);
      if (btnCallForRequisitosServPres == null) {
        break missingId;
      }

      id = R.id.btnCloseActivityForRequisitoServPres;
      AppCompatImageView btnCloseActivityForRequisitoServPres = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForRequisitoServPres == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id alone. A root that is not a ConstraintLayout
      // throws ClassCastException here, after both image buttons were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewRequisitosDelServicioDelPresupuesto;
      RecyclerView recyclerViewRequisitosDelServicioDelPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRequisitosDelServicioDelPresupuesto == null) {
        break missingId;
      }

      return new ActivityRequisitosServPresBinding((ConstraintLayout) rootView,
          btnCallForRequisitosServPres, btnCloseActivityForRequisitoServPres, main,
          recyclerViewRequisitosDelServicioDelPresupuesto);
    }
    // Example: if only the RecyclerView is absent, id equals
    // R.id.recyclerViewRequisitosDelServicioDelPresupuesto, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
