package com.jalranix.myfirstwordsarabic;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records every MediaPlayer the app makes, at full volume; each clip handed to one is known by the
 * asset it reads.
 */
public class Clips {
    public final List<ShadowMediaPlayer> players = new ArrayList<>();

    public Clips() {
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            player.setVolume(1f, 1f); // a device's full volume, until the app turns it down
            players.add(shadow);
        });
    }

    public static DataSource asset(String path) throws IOException {
        AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(path);
        return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    public List<DataSource> played() {
        List<DataSource> played = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            played.add(player.getDataSource());
        }
        return played;
    }
}
