/*
 * Holds typed references to the filter dialog's views: a favorites switch, and for guest type,
 * location, program, scene and tag each a header text, a divider and a FilterListView. Callers get
 * an instance from inflate, which builds the layout and hands it to bind, or they call bind
 * directly on a tree that is already inflated. bind is the only caller of the private constructor.
 * It resolves each child by ID in a fixed order and stops at the first one that is absent, so a
 * returned binding always has all eighteen child references set. The ScrollView root is exposed
 * through getRoot.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.filter.ui.FilterListView;

public final class FilterDialogBinding implements ViewBinding {
  /**
   * Top-level ScrollView of the dialog layout. It is private and reachable only through getRoot,
   * which narrows the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View favoritesHeaderDivider;

  @NonNull
  public final TextView favoritesHeaderTv;

  /**
   * Toggle for favorites. The binding only holds the reference, so reading its state or listening
   * to it is left to whoever holds the binding.
   */
  @NonNull
  public final SwitchCompat favoritesSwitch;

  @NonNull
  public final View guestTypeHeaderDivider;

  @NonNull
  public final TextView guestTypeHeaderTv;

  /**
   * One of five FilterListView fields, each paired with a header TextView and a divider View. The
   * binding only stores them, so each list's contents are filled in by the holder of the binding.
   */
  @NonNull
  public final FilterListView guestTypeListview;

  @NonNull
  public final View locationHeaderDivider;

  @NonNull
  public final TextView locationHeaderTv;

  @NonNull
  public final FilterListView locationListview;

  @NonNull
  public final View programHeaderDivider;

  @NonNull
  public final TextView programHeaderTv;

  @NonNull
  public final FilterListView programListview;

  @NonNull
  public final View sceneHeaderDivider;

  @NonNull
  public final TextView sceneHeaderTv;

  @NonNull
  public final FilterListView sceneListview;

  @NonNull
  public final View tagHeaderDivider;

  @NonNull
  public final TextView tagHeaderTv;

  @NonNull
  public final FilterListView tagListview;

  /**
   * Stores references only and does no lookups or null checks of its own. It relies on bind to
   * pass views that are all non-null.
   */
  private FilterDialogBinding(@NonNull ScrollView rootView,
      @NonNull View favoritesHeaderDivider, @NonNull TextView favoritesHeaderTv,
      @NonNull SwitchCompat favoritesSwitch, @NonNull View guestTypeHeaderDivider,
      @NonNull TextView guestTypeHeaderTv, @NonNull FilterListView guestTypeListview,
      @NonNull View locationHeaderDivider, @NonNull TextView locationHeaderTv,
      @NonNull FilterListView locationListview, @NonNull View programHeaderDivider,
      @NonNull TextView programHeaderTv, @NonNull FilterListView programListview,
      @NonNull View sceneHeaderDivider, @NonNull TextView sceneHeaderTv,
      @NonNull FilterListView sceneListview, @NonNull View tagHeaderDivider,
      @NonNull TextView tagHeaderTv, @NonNull FilterListView tagListview) {
    this.rootView = rootView;
    this.favoritesHeaderDivider = favoritesHeaderDivider;
    this.favoritesHeaderTv = favoritesHeaderTv;
    this.favoritesSwitch = favoritesSwitch;
    this.guestTypeHeaderDivider = guestTypeHeaderDivider;
    this.guestTypeHeaderTv = guestTypeHeaderTv;
    this.guestTypeListview = guestTypeListview;
    this.locationHeaderDivider = locationHeaderDivider;
    this.locationHeaderTv = locationHeaderTv;
    this.locationListview = locationListview;
    this.programHeaderDivider = programHeaderDivider;
    this.programHeaderTv = programHeaderTv;
    this.programListview = programListview;
    this.sceneHeaderDivider = sceneHeaderDivider;
    this.sceneHeaderTv = sceneHeaderTv;
    this.sceneListview = sceneListview;
    this.tagHeaderDivider = tagHeaderDivider;
    this.tagHeaderTv = tagHeaderTv;
    this.tagListview = tagListview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the inflater can build layout
    // parameters for the root from the parent's type. Attaching is done by hand below, so bind
    // always receives the inflated layout root rather than the parent that inflate would return
    // with attach set to true.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, which lets the code after the block name
      // exactly the view that was not found. IDs are read from to.chapi.festival.R, not from the R
      // imported above, so both must refer to the same resources for the lookups to succeed.
      id = to.chapi.festival.R.id.favorites_header_divider;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // The typed assignment relies on its generic return, so a view of the wrong class under this
      // ID throws ClassCastException instead of breaking out.
      View favoritesHeaderDivider = rootView.findViewById(id);
      if (favoritesHeaderDivider == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.favorites_header_tv;
      TextView favoritesHeaderTv = rootView.findViewById(id);
      if (favoritesHeaderTv == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.favorites_switch;
      SwitchCompat favoritesSwitch = rootView.findViewById(id);
      if (favoritesSwitch == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.guest_type_header_divider;
      View guestTypeHeaderDivider = rootView.findViewById(id);
      if (guestTypeHeaderDivider == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.guest_type_header_tv;
      TextView guestTypeHeaderTv = rootView.findViewById(id);
      if (guestTypeHeaderTv == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.guest_type_listview;
      FilterListView guestTypeListview = rootView.findViewById(id);
      if (guestTypeListview == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.location_header_divider;
      View locationHeaderDivider = rootView.findViewById(id);
      if (locationHeaderDivider == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.location_header_tv;
      TextView locationHeaderTv = rootView.findViewById(id);
      if (locationHeaderTv == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.location_listview;
      FilterListView locationListview = rootView.findViewById(id);
      if (locationListview == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.program_header_divider;
      View programHeaderDivider = rootView.findViewById(id);
      if (programHeaderDivider == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.program_header_tv;
      TextView programHeaderTv = rootView.findViewById(id);
      if (programHeaderTv == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.program_listview;
      FilterListView programListview = rootView.findViewById(id);
      if (programListview == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.scene_header_divider;
      View sceneHeaderDivider = rootView.findViewById(id);
      if (sceneHeaderDivider == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.scene_header_tv;
      TextView sceneHeaderTv = rootView.findViewById(id);
      if (sceneHeaderTv == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.scene_listview;
      FilterListView sceneListview = rootView.findViewById(id);
      if (sceneListview == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.tag_header_divider;
      View tagHeaderDivider = rootView.findViewById(id);
      if (tagHeaderDivider == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.tag_header_tv;
      TextView tagHeaderTv = rootView.findViewById(id);
      if (tagHeaderTv == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.tag_listview;
      FilterListView tagListview = rootView.findViewById(id);
      if (tagListview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new FilterDialogBinding((ScrollView) rootView, favoritesHeaderDivider,
          favoritesHeaderTv, favoritesSwitch, guestTypeHeaderDivider, guestTypeHeaderTv,
          guestTypeListview, locationHeaderDivider, locationHeaderTv, locationListview,
          programHeaderDivider, programHeaderTv, programListview, sceneHeaderDivider,
          sceneHeaderTv, sceneListview, tagHeaderDivider, tagHeaderTv, tagListview);
    }
    // Reached only through a break, so id holds the first ID that failed. getResourceName turns it
    // into its package:type/entry form. For example, if favorites_switch is absent, the first two
    // lookups pass, id is left at favorites_switch and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces here at bind time as a NullPointerException, rather than as a null
    // dereference later in the dialog code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
