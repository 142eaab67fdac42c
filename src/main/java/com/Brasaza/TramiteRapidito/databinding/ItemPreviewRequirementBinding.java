/*
 * Wraps the item_preview_requirement layout, whose CardView root holds a single text view,
 * txtRequisito. inflate builds the tree and passes its root to bind, which looks up that text view
 * once and throws if it is absent; otherwise the binding keeps both references for the caller.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ItemPreviewRequirementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtRequisito;

  private ItemPreviewRequirementBinding(@NonNull CardView rootView,
      @NonNull TextView txtRequisito) {
    this.rootView = rootView;
    this.txtRequisito = txtRequisito;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewRequirementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txtRequisito;
      TextView txtRequisito = ViewBindings.findChildViewById(rootView, id);
      if (txtRequisito == null) {
        break missingId;
      }

      // Needs a CardView as the bound view; another root type throws ClassCastException even
      // though txtRequisito was found.
      return new ItemPreviewRequirementBinding((CardView) rootView, txtRequisito);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
