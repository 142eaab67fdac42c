/*
 * Gives callers typed access to the eight child views of the item_requirement layout, which sit
 * under a LinearLayout root: four buttons, a progress bar and three text views. The inflate
 * overloads create the tree and delegate to bind, which fetches the views in a fixed order and
 * stops at the first one absent. An instance therefore exists only when all eight were found.
 * getRoot returns the root so it can be placed in a container.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ItemRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCambiarArchivo;

  @NonNull
  public final Button btnEliminarArchivo;

  @NonNull
  public final Button btnMostrarArchivoForItemRequirement;

  @NonNull
  public final Button btnSubirArchivo;

  @NonNull
  public final ProgressBar progressBarForItemRequirement;

  @NonNull
  public final TextView txtNameArchivo;

  @NonNull
  public final TextView txtNameRequisito;

  @NonNull
  public final TextView txtSubiendo;

  /**
   * Private; bind is the only caller and passes it eight views it has already checked for null, so
   * every public field is non-null for the life of the object.
   */
  private ItemRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCambiarArchivo, @NonNull Button btnEliminarArchivo,
      @NonNull Button btnMostrarArchivoForItemRequirement, @NonNull Button btnSubirArchivo,
      @NonNull ProgressBar progressBarForItemRequirement, @NonNull TextView txtNameArchivo,
      @NonNull TextView txtNameRequisito, @NonNull TextView txtSubiendo) {
    this.rootView = rootView;
    this.btnCambiarArchivo = btnCambiarArchivo;
    this.btnEliminarArchivo = btnEliminarArchivo;
    this.btnMostrarArchivoForItemRequirement = btnMostrarArchivoForItemRequirement;
    this.btnSubirArchivo = btnSubirArchivo;
    this.progressBarForItemRequirement = progressBarForItemRequirement;
    this.txtNameArchivo = txtNameArchivo;
    this.txtNameRequisito = txtNameRequisito;
    this.txtSubiendo = txtSubiendo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachToParent false, so the caller gets a detached root. Its layout_
    // attributes are dropped because there is no container to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the result is the inflated root and not the parent;
    // that root is what bind expects. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequirementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so the error names only
    // the first view that is absent. For example, if btnSubirArchivo and txtSubiendo are both
    // gone, the block breaks at btnSubirArchivo and the message names it, never reaching
    // txtSubiendo.
    missingId: {
      id = R.id.btnCambiarArchivo;
      Button btnCambiarArchivo = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarArchivo == null) {
        break missingId;
      }

      id = R.id.btnEliminarArchivo;
      Button btnEliminarArchivo = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarArchivo == null) {
        break missingId;
      }

      id = R.id.btnMostrarArchivoForItemRequirement;
      Button btnMostrarArchivoForItemRequirement = ViewBindings.findChildViewById(rootView, id);
      if (btnMostrarArchivoForItemRequirement == null) {
        break missingId;
      }

      id = R.id.btnSubirArchivo;
      Button btnSubirArchivo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubirArchivo == null) {
        break missingId;
      }

      id = R.id.progressBarForItemRequirement;
      ProgressBar progressBarForItemRequirement = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForItemRequirement == null) {
        break missingId;
      }

      id = R.id.txtNameArchivo;
      TextView txtNameArchivo = ViewBindings.findChildViewById(rootView, id);
      if (txtNameArchivo == null) {
        break missingId;
      }

      id = R.id.txtNameRequisito;
      TextView txtNameRequisito = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRequisito == null) {
        break missingId;
      }

      id = R.id.txtSubiendo;
      TextView txtSubiendo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubiendo == null) {
        break missingId;
      }

      // Casting requires the bound view to be a LinearLayout; otherwise ClassCastException is
      // thrown even though all eight children were found.
      return new ItemRequirementBinding((LinearLayout) rootView, btnCambiarArchivo,
          btnEliminarArchivo, btnMostrarArchivoForItemRequirement, btnSubirArchivo,
          progressBarForItemRequirement, txtNameArchivo, txtNameRequisito, txtSubiendo);
    }
    // getResourceName turns the numeric id into a readable name for the message, e.g.
    // com.Brasaza.TramiteRapidito:id/txtSubiendo. The message then shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as an unchecked NullPointerException, so callers of bind and
    // inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
