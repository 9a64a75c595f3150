/*
 * Binds the schedule_tabbed_fragment layout and keeps its touch-intercepting root together with
 * the header, the no-program text, the pager and the tab strip found under it. inflate builds the
 * view tree and hands it to bind, which looks up each child by id in a fixed order. The first
 * child that is missing stops the binding with an exception that names that id, so a partly filled
 * binding is never returned.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.festrooperAndroid.R;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ScheduleTabbedFragmentBinding implements ViewBinding {
  @NonNull
  private final TouchInterceptionFrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root in as the container.
   */
  @NonNull
  public final TouchInterceptionFrameLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView noProgramView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  private ScheduleTabbedFragmentBinding(@NonNull TouchInterceptionFrameLayout rootView,
      @NonNull TouchInterceptionFrameLayout container, @NonNull LinearLayout header,
      @NonNull TextView noProgramView, @NonNull ViewPager pager, @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.noProgramView = noProgramView;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public TouchInterceptionFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTabbedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTabbedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_tabbed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTabbedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. id still
    // holds the id that was just tried, and the code after the block reports it.
    missingId: {
      // The root also serves as the container, so this cast throws ClassCastException if the
      // layout's root is any other type.
      TouchInterceptionFrameLayout contaitner = (TouchInterceptionFrameLayout) rootView;

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_program_view;
      TextView noProgramView = rootView.findViewById(id);
      if (noProgramView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      return new ScheduleTabbedFragmentBinding((TouchInterceptionFrameLayout) rootView, contaitner, header, noProgramView, pager, slidingTabs);
    }
    // Example: if header and no_program_view are found but pager is not, id equals R.id.pager
    // here, and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
