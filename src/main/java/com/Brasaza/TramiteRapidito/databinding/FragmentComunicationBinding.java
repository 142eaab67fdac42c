/*
 * Binds the fragment_comunication layout, whose ConstraintLayout root must contain one
 * RecyclerView. inflate creates the view tree and hands it to bind. bind checks for the
 * RecyclerView and either returns a binding holding it or throws naming the missing ID.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class FragmentComunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewComunicaciones;

  private FragmentComunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewComunicaciones) {
    this.rootView = rootView;
    this.recyclerViewComunicaciones = recyclerViewComunicaciones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a non-null parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_comunication, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComunicationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerViewComunicaciones;
      // findChildViewById searches below rootView, not rootView itself, so a root carrying this ID
      // would not match.
      RecyclerView recyclerViewComunicaciones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComunicaciones == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only while this layout's root is declared as that type.
      return new FragmentComunicationBinding((ConstraintLayout) rootView,
          recyclerViewComunicaciones);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
