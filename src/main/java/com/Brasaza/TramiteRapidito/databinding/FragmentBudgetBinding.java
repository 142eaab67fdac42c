/*
 * Wraps the fragment_budget layout and gives typed access to a progress bar, a RecyclerView and a
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind. bind finds every
 * child by ID and builds the instance through the private constructor, so an instance only exists
 * when all three views were found. The views are looked up once, and callers then read the public
 * final fields instead of searching the tree again.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class FragmentBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPresupuestos;

  @NonNull
  public final TextView txtVwNoPresentaTramite;

  private FragmentBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPresupuestos,
      @NonNull TextView txtVwNoPresentaTramite) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewPresupuestos = recyclerViewPresupuestos;
    this.txtVwNoPresentaTramite = txtVwNoPresentaTramite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, so attaching it shows the views the
    // fields point to.
    return rootView;
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies layout parameters, and attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.fragment_budget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPresupuestos;
      RecyclerView recyclerViewPresupuestos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPresupuestos == null) {
        break missingId;
      }

      id = R.id.txtVwNoPresentaTramite;
      TextView txtVwNoPresentaTramite = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNoPresentaTramite == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentBudgetBinding((ConstraintLayout) rootView, progressBar,
          recyclerViewPresupuestos, txtVwNoPresentaTramite);
    }
    // id still holds the ID of the lookup that failed. If only recyclerViewPresupuestos is absent,
    // the message names it and not progressBar, because progressBar was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
