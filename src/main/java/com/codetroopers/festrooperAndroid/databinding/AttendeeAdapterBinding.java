/*
 * Binds the attendee_adapter layout, a ConstraintLayout root with four TextViews, to typed fields.
 * inflate loads the layout and hands its root to bind, which looks up the four ids in order and
 * throws on the first one absent. The arrow id is read from the imported R class and the other
 * three from the fully qualified R class written inline. All four must still resolve to views in
 * the same inflated tree.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class AttendeeAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attendeeListArrow;

  @NonNull
  public final TextView attendeeListCompany;

  @NonNull
  public final TextView attendeeListFullName;

  @NonNull
  public final TextView attendeeListOffice;

  private AttendeeAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attendeeListArrow, @NonNull TextView attendeeListCompany,
      @NonNull TextView attendeeListFullName, @NonNull TextView attendeeListOffice) {
    this.rootView = rootView;
    this.attendeeListArrow = attendeeListArrow;
    this.attendeeListCompany = attendeeListCompany;
    this.attendeeListFullName = attendeeListFullName;
    this.attendeeListOffice = attendeeListOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the ConstraintLayout itself. Attaching is
    // manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.attendee_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the lookup that failed. For example, if the arrow and company views are
    // found but attendee_list_fullName is not, the message names that entry.
    missingId: {
      id = R.id.attendee_list_arrow;
      TextView attendeeListArrow = rootView.findViewById(id);
      if (attendeeListArrow == null) {
        break missingId;
      }

      // This id comes from a different R class than the arrow's. findViewById matches only if the
      // inflated layout carries this same integer.
      id = to.chapi.festival.R.id.attendee_list_company;
      TextView attendeeListCompany = rootView.findViewById(id);
      if (attendeeListCompany == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_list_fullName;
      TextView attendeeListFullName = rootView.findViewById(id);
      if (attendeeListFullName == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_list_office;
      TextView attendeeListOffice = rootView.findViewById(id);
      if (attendeeListOffice == null) {
        break missingId;
      }

      // Built only when all four TextViews were found. The root cast throws ClassCastException
      // unless it is a ConstraintLayout.
      return new AttendeeAdapterBinding((ConstraintLayout) rootView, attendeeListArrow,
          attendeeListCompany, attendeeListFullName, attendeeListOffice);
    }
    // getResourceName gives the package:type/entry form of the failing id, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
