/*
 * Binds one schedule row, a LinearLayout root, to eighteen typed references: text views, image
 * views, a card, a constraint layout, linear layouts, a barrier and an image view from Fresco.
 * bind looks up seventeen views by ID in a fixed order and stops at the first absent one; only
 * after all succeed does it build the binding. The root itself is reused as scheduleItemContainer
 * without a lookup. Both inflate overloads end in bind, so every route to an instance checks all
 * seventeen IDs.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper, but still a View, so findViewById returns it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView box;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endedBadge;

  @NonNull
  public final TextView liveNowBadge;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries this ID.
   */
  @NonNull
  public final View sceneColor;

  /**
   * Same object as getRoot(); bind takes it from the root rather than by ID.
   */
  @NonNull
  public final LinearLayout scheduleItemContainer;

  @NonNull
  public final ImageView scheduleItemFavBtn;

  @NonNull
  public final ConstraintLayout scheduleItemMainLayout;

  @NonNull
  public final LinearLayout scheduleItemSceneSlot;

  @NonNull
  public final TextView scheduleItemSlotGuests;

  @NonNull
  public final LinearLayout scheduleItemTimeLayout;

  /**
   * A Fresco image view; bind only checks that it exists and does not load an image into it.
   */
  @NonNull
  public final SimpleDraweeView sessionImage;

  @NonNull
  public final ImageView slotScene;

  @NonNull
  public final TextView slotSubtitle;

  @NonNull
  public final TextView slotTitle;

  @NonNull
  public final TextView startTime;

  /**
   * Private and fed only by bind. Argument order must match the fields, because many share the
   * type TextView and a swap would still compile.
   */
  private ScheduleItemBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView box, @NonNull TextView date, @NonNull TextView endTime,
      @NonNull TextView endedBadge, @NonNull TextView liveNowBadge, @NonNull View sceneColor,
      @NonNull LinearLayout scheduleItemContainer, @NonNull ImageView scheduleItemFavBtn,
      @NonNull ConstraintLayout scheduleItemMainLayout,
      @NonNull LinearLayout scheduleItemSceneSlot, @NonNull TextView scheduleItemSlotGuests,
      @NonNull LinearLayout scheduleItemTimeLayout, @NonNull SimpleDraweeView sessionImage,
      @NonNull ImageView slotScene, @NonNull TextView slotSubtitle, @NonNull TextView slotTitle,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.box = box;
    this.date = date;
    this.endTime = endTime;
    this.endedBadge = endedBadge;
    this.liveNowBadge = liveNowBadge;
    this.sceneColor = sceneColor;
    this.scheduleItemContainer = scheduleItemContainer;
    this.scheduleItemFavBtn = scheduleItemFavBtn;
    this.scheduleItemMainLayout = scheduleItemMainLayout;
    this.scheduleItemSceneSlot = scheduleItemSceneSlot;
    this.scheduleItemSlotGuests = scheduleItemSlotGuests;
    this.scheduleItemTimeLayout = scheduleItemTimeLayout;
    this.sessionImage = sessionImage;
    this.slotScene = slotScene;
    this.slotSubtitle = slotSubtitle;
    this.slotTitle = slotTitle;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is returned detached, without layout params from a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so root is the row's own LinearLayout, then attaches by hand if
    // asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup and is what the exception reports when control breaks
    // out of the labelled block.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.box;
      CardView box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ended_badge;
      TextView endedBadge = rootView.findViewById(id);
      if (endedBadge == null) {
        break missingId;
      }

      id = R.id.live_now_badge;
      TextView liveNowBadge = rootView.findViewById(id);
      if (liveNowBadge == null) {
        break missingId;
      }

      id = R.id.scene_color;
      View sceneColor = rootView.findViewById(id);
      if (sceneColor == null) {
        break missingId;
      }

      // There is no lookup and no update of id here: the root is cast directly. A root that is not
      // a LinearLayout therefore throws ClassCastException at this step, before the ten remaining
      // lookups run.
      LinearLayout scheduleItemContainer = (LinearLayout) rootView;

      id = R.id.schedule_item_fav_btn;
      ImageView scheduleItemFavBtn = rootView.findViewById(id);
      if (scheduleItemFavBtn == null) {
        break missingId;
      }

      id = R.id.schedule_item_main_layout;
      ConstraintLayout scheduleItemMainLayout = rootView.findViewById(id);
      if (scheduleItemMainLayout == null) {
        break missingId;
      }

      id = R.id.schedule_item_scene_slot;
      LinearLayout scheduleItemSceneSlot = rootView.findViewById(id);
      if (scheduleItemSceneSlot == null) {
        break missingId;
      }

      id = R.id.schedule_item_slot_guests;
      TextView scheduleItemSlotGuests = rootView.findViewById(id);
      if (scheduleItemSlotGuests == null) {
        break missingId;
      }

      id = R.id.schedule_item_time_layout;
      LinearLayout scheduleItemTimeLayout = rootView.findViewById(id);
      if (scheduleItemTimeLayout == null) {
        break missingId;
      }

      id = R.id.session_image;
      SimpleDraweeView sessionImage = rootView.findViewById(id);
      if (sessionImage == null) {
        break missingId;
      }

      id = R.id.slot_scene;
      ImageView slotScene = rootView.findViewById(id);
      if (slotScene == null) {
        break missingId;
      }

      id = R.id.slot_subtitle;
      TextView slotSubtitle = rootView.findViewById(id);
      if (slotSubtitle == null) {
        break missingId;
      }

      id = R.id.slot_title;
      TextView slotTitle = rootView.findViewById(id);
      if (slotTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is cast again for the rootView
      // field and is the same object as scheduleItemContainer.
      return new ScheduleItemBinding((LinearLayout) rootView, barrier, box, date, endTime,
          endedBadge, liveNowBadge, sceneColor, scheduleItemContainer, scheduleItemFavBtn,
          scheduleItemMainLayout, scheduleItemSceneSlot, scheduleItemSlotGuests,
          scheduleItemTimeLayout, sessionImage, slotScene, slotSubtitle, slotTitle, startTime);
    }
    // For example, if only slot_title is absent, the first fifteen checks pass, id holds
    // R.id.slot_title, the message ends with that ID's resource name, and start_time is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
