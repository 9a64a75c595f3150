/*
 * Loads one InfoPratique in onCreate and lists its sections in a RecyclerView. onCreateView hands
 * the loaded entity to the adapter and uses it for the activity title, and onResume sends its name
 * with the analytics screen. If nothing loads, the hosting activity is finished asynchronously, so
 * onCreateView and onResume may still run with mInfoPratique null.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;
import com.codetroopers.festrooperAndroid.ui.adapters.InfoPratiqueDetailSectionAdapter;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.codetroopers.festrooperAndroid.util.recyclerview.VerticalListItemPaddingDecoration;

import javax.inject.Inject;

/**
 * Fragment that shows an InfoPratique detail page.<br/>
 * The InfoPratique id is read from the hosting activity's intent extras.
 */
public class InfoPratiqueDetailFragment extends BaseFragment {
  @Inject InfoPratiqueService infoPratiqueService;
  @Inject AnalyticsService mAnalyticsService;
  @Inject ColorService colorService;
  @BindView(R.id.info_pratique_detail_section_list)  RecyclerView mList;
  /**
   * Stays null if the intent has no id or the service finds no match.
   */
  private InfoPratique mInfoPratique;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application.injector().inject(this);

    // Loading runs after injection because it uses infoPratiqueService, and before onCreateView,
    // which needs the result.
    loadInfo();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // mInfoPratique is passed as is, including null when loading failed.
    mList.setAdapter(new InfoPratiqueDetailSectionAdapter(mInfoPratique, getContext(), colorService.getColorPrimary(), colorService.getColorAccent()));
    mList.setHasFixedSize(true);
    mList.setLayoutManager(new LinearLayoutManager(getContext()));

    // Setup item spacing
    if(getContext() != null) {
      mList.addItemDecoration(new VerticalListItemPaddingDecoration(getContext()));
    }

    // The title is set only when the entity loaded; otherwise the activity keeps its current
    // title.
    if (getActivity() != null && mInfoPratique != null) {
      getActivity().setTitle(mInfoPratique.name);
    }
    return view;
  }

  @Override
  public void onResume() {
    // The screen name is the prefix plus the entity's name, with null in place of the name when
    // nothing loaded.
    super.onResume();
    // Analytics: track the screen view
    mAnalyticsService.trackScreen("INFO_DETAIL_", mInfoPratique == null ? null : mInfoPratique.name);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  private void loadInfo() {
    if (getActivity() != null) {
      // The id comes from the activity's intent rather than fragment arguments; a missing extra
      // skips the lookup entirely.
      String id = getActivity().getIntent().getStringExtra("info_pratique_id");
      if (id != null) {
        mInfoPratique = infoPratiqueService.getInfoPratiqueById(id);
      }
      // If the loading failed => finish the activity
      if (mInfoPratique == null && getActivity() != null) {
        // Finishing is asynchronous, so the fragment continues through its lifecycle with
        // mInfoPratique null until the activity closes.
        UIUtils.finishActivityAsync(getActivity());
      }
    }
  }

  @Override
  public int getLayout() {
    return R.layout.info_pratique_detail_fragment;
  }
}
