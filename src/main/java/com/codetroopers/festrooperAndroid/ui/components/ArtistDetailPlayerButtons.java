/*
 * Shows a play button for an artist; a click posts a PlayerEvent on the Otto bus asking either to
 * load or to log in, chosen by a stored preference on whether the user has an account. All three
 * constructors lead to init, which inflates the layout, binds the button with ButterKnife and,
 * outside edit mode, injects dependencies and tints the text. setArtist gives the events their
 * artist and hides the view when the feature is off or the artist has no playable songs.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import static com.codetroopers.festrooperAndroid.ui.events.PlayerEvent.Event.LOAD;
import static com.codetroopers.festrooperAndroid.ui.events.PlayerEvent.Event.LOGIN;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.events.PlayerEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ArtistDetailPlayerButtons extends FrameLayout {
    // Preference key remembering whether the user declared having no Spotify account
    private static final String NO_SPOTIFY_ACCOUNT = "NO_SPOTIFY_ACCOUNT";

    private Artist artist;

    @BindView(R.id.artist_detail_button_read)
    Button playSpotifyButton;

    @Inject
    ApplicationFeatures applicationFeatures;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    ColorService colorService;

    @Inject
    Bus bus;

    public ArtistDetailPlayerButtons(Context context) {
        super(context);

        init(context);
    }

    public ArtistDetailPlayerButtons(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ArtistDetailPlayerButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.artist_detail_player_buttons, this, true);

        // Binding must follow inflation because ButterKnife looks the button up inside v.
        ButterKnife.bind(this, v);

        // In the layout editor injection is skipped, so the injected fields stay null there and
        // the tint is only applied at runtime.
        if (!isInEditMode()) {
            Application.injector().inject(this);

            playSpotifyButton.setTextColor(colorService.getColorAccent());
        }
    }

    @OnClick(R.id.artist_detail_button_read)
    public void onClickReadButton() {
        // Once the key exists, the earlier dialog answer decides without asking again: true gives
        // LOAD, false gives LOGIN. The default true is never used since contains was checked
        // first.
        if (sharedPreferences.contains(NO_SPOTIFY_ACCOUNT)) {
            if (sharedPreferences.getBoolean(NO_SPOTIFY_ACCOUNT, true)) {
                bus.post(new PlayerEvent(artist, LOAD));

            } else {
                bus.post(new PlayerEvent(artist, LOGIN));
            }
        } else if (artist != null) {
            new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                    .setTitle(R.string.spotify_dialog_title)
                    .setMessage(R.string.spotify_dialog_message)
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        sharedPreferences.edit().putBoolean(NO_SPOTIFY_ACCOUNT, true).apply();
                        bus.post(new PlayerEvent(artist, LOAD));
                    })
                    .setNeutralButton(R.string.spotify_dialog_later, (dialog, which) -> bus.post(new PlayerEvent(artist, LOAD)))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        sharedPreferences.edit().putBoolean(NO_SPOTIFY_ACCOUNT, false).apply();
                        bus.post(new PlayerEvent(artist, LOGIN));
                    })
                    .setIcon(R.drawable.ic_spotify_40dp).show();
        }
    }

    public void setArtist(Artist artist) {
        this.artist = artist;

        // This only hides the view; nothing here sets it back to VISIBLE. For example, feature on
        // with an empty song list gives GONE, while feature on with songs leaves the visibility
        // unchanged.
        if (!applicationFeatures.enableSpotifyPlayer ||
                artist.spotifyPlayableSongs == null ||
                artist.spotifyPlayableSongs.isEmpty()) {
            setVisibility(GONE);
        }
    }
}
