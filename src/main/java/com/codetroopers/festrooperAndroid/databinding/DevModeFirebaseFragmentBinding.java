/*
 * Wraps the dev_mode_firebase_fragment layout, whose root is a CardView, and exposes its device
 * token text, that text's title and a topic switch as final fields. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by id and builds the holder only
 * when all three are found. Otherwise it throws, naming the first id it could not find. Callers
 * keep the binding and reach the tree through getRoot.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class DevModeFirebaseFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView devModeDeviceToken;

  @NonNull
  public final TextView devModeDeviceTokenTitle;

  @NonNull
  public final SwitchCompat devModeFirebaseSubscribeTopicsDev;

  private DevModeFirebaseFragmentBinding(@NonNull CardView rootView,
      @NonNull TextView devModeDeviceToken, @NonNull TextView devModeDeviceTokenTitle,
      @NonNull SwitchCompat devModeFirebaseSubscribeTopicsDev) {
    this.rootView = rootView;
    this.devModeDeviceToken = devModeDeviceToken;
    this.devModeDeviceTokenTitle = devModeDeviceTokenTitle;
    this.devModeFirebaseSubscribeTopicsDev = devModeFirebaseSubscribeTopicsDev;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevModeFirebaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevModeFirebaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the root. Attaching is then done by addView, and only when asked.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dev_mode_firebase_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevModeFirebaseFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // This id is read from to.chapi.festival.R; the next two come from the imported R class.
      id = to.chapi.festival.R.id.dev_mode_device_token;
      TextView devModeDeviceToken = rootView.findViewById(id);
      if (devModeDeviceToken == null) {
        break missingId;
      }

      id = R.id.dev_mode_device_token_title;
      TextView devModeDeviceTokenTitle = rootView.findViewById(id);
      if (devModeDeviceTokenTitle == null) {
        break missingId;
      }

      id = R.id.dev_mode_firebase_subscribe_topics_dev;
      SwitchCompat devModeFirebaseSubscribeTopicsDev = rootView.findViewById(id);
      if (devModeFirebaseSubscribeTopicsDev == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a CardView
      // raises ClassCastException instead of the missing-view error.
      return new DevModeFirebaseFragmentBinding((CardView) rootView, devModeDeviceToken,
          devModeDeviceTokenTitle, devModeFirebaseSubscribeTopicsDev);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing title gives
    // a message ending in id/dev_mode_device_token_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
