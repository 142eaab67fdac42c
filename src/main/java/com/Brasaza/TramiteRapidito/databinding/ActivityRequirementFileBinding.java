/*
 * Binds the views of R.layout.activity_requirement_file (two image buttons, a button and a
 * RecyclerView) to typed fields, with the root ConstraintLayout exposed both as main and through
 * getRoot. Both inflate overloads inflate that layout and delegate to bind. bind looks up each
 * view by id and either builds the binding or throws, naming the first view it could not find.
 * Every field is non-null once construction succeeds.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivityRequirementFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCallForRequirementFile;

  @NonNull
  public final AppCompatImageView btnCloseActivity;

  @NonNull
  public final Button btnTerminarEnvioArchivos;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching its
   * children.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewRequisitosDelPresupuesto;

  private ActivityRequirementFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCallForRequirementFile,
      @NonNull AppCompatImageView btnCloseActivity, @NonNull Button btnTerminarEnvioArchivos,
      @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewRequisitosDelPresupuesto) {
    this.rootView = rootView;
    this.btnCallForRequirementFile = btnCallForRequirementFile;
    this.btnCloseActivity = btnCloseActivity;
    this.btnTerminarEnvioArchivos = btnTerminarEnvioArchivos;
    this.main = main;
    this.recyclerViewRequisitosDelPresupuesto = recyclerViewRequisitosDelPresupuesto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequirementFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequirementFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params, and false keeps the inflater from attaching;
    // attaching happens once, below, when requested.
    View root = inflater.inflate(R.layout.activity_requirement_file, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequirementFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out here, leaving id set to the missing view for the message after the
    // block.
    missingId: {
      id = R.id.btnCallForRequirementFile;
      AppCompatImageView btnCallForRequirementFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCallForRequirementFile == null) {
        break missingId;
      }

      id = R.id.btnCloseActivity;
      AppCompatImageView btnCloseActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivity == null) {
        break missingId;
      }

      id = R.id.btnTerminarEnvioArchivos;
      Button btnTerminarEnvioArchivos = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminarEnvioArchivos == null) {
        break missingId;
      }

      // The cast does not change id, so a missing RecyclerView still reports its own id. It throws
      // ClassCastException if the root is not a ConstraintLayout, which happens before the
      // RecyclerView lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewRequisitosDelPresupuesto;
      RecyclerView recyclerViewRequisitosDelPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRequisitosDelPresupuesto == null) {
        break missingId;
      }

      return new ActivityRequirementFileBinding((ConstraintLayout) rootView,
          btnCallForRequirementFile, btnCloseActivity, btnTerminarEnvioArchivos, main,
          recyclerViewRequisitosDelPresupuesto);
    }
    // For a root missing both btnCloseActivity and the RecyclerView, id names btnCloseActivity,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
