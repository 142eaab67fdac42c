/*
 * Wraps the item_service layout: a CardView root holding one button, two image views and two text
 * views. Either inflate overload builds the tree and sends its root to bind. bind finds the five
 * children in a fixed order and throws on the first one absent; otherwise it returns a binding
 * with direct field access to each view.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSolServ;

  @NonNull
  public final ImageView imgIconServ;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final TextView nombreServ;

  @NonNull
  public final TextView precioServ;

  /**
   * Only bind calls this private constructor, after checking each of the five views for null, so
   * no public field is ever null.
   */
  private ItemServiceBinding(@NonNull CardView rootView, @NonNull Button btnSolServ,
      @NonNull ImageView imgIconServ, @NonNull ImageView imgInfoIcon, @NonNull TextView nombreServ,
      @NonNull TextView precioServ) {
    this.rootView = rootView;
    this.btnSolServ = btnSolServ;
    this.imgIconServ = imgIconServ;
    this.imgInfoIcon = imgInfoIcon;
    this.nombreServ = nombreServ;
    this.precioServ = precioServ;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters,
    // since the inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself; the optional attach is done by hand below
    // and calls addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the message: if imgInfoIcon and precioServ are both absent, the block
    // breaks at imgInfoIcon, so that id alone is named.
    missingId: {
      id = R.id.btnSolServ;
      Button btnSolServ = ViewBindings.findChildViewById(rootView, id);
      if (btnSolServ == null) {
        break missingId;
      }

      id = R.id.imgIconServ;
      ImageView imgIconServ = ViewBindings.findChildViewById(rootView, id);
      if (imgIconServ == null) {
        break missingId;
      }

      id = R.id.imgInfoIcon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      id = R.id.nombreServ;
      TextView nombreServ = ViewBindings.findChildViewById(rootView, id);
      if (nombreServ == null) {
        break missingId;
      }

      id = R.id.precioServ;
      TextView precioServ = ViewBindings.findChildViewById(rootView, id);
      if (precioServ == null) {
        break missingId;
      }

      // Casting requires a CardView root; a different root type throws ClassCastException even
      // though all five views were found.
      return new ItemServiceBinding((CardView) rootView, btnSolServ, imgIconServ, imgInfoIcon,
          nombreServ, precioServ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
