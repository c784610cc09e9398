package com.soldavik;

import android.media.MediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.googlecode.mp4parser.util.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The start runner's device's media metadata reader: Robolectric's knows only the metadata that it is told of; this
 * one reads an MP4 file's own (the clips that the video recorder writes), as a device's media framework does: its
 * duration from the movie header, the first video track's size and rotation from its track header.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMp4MetadataRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        try (IsoFile mp4 = new IsoFile(path)) {
            MovieHeaderBox movie = mp4.getMovieBox().getMovieHeaderBox();
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(movie.getDuration() * 1000 / movie.getTimescale()));
            for (TrackBox track : mp4.getMovieBox().getBoxes(TrackBox.class)) {
                TrackHeaderBox header = track.getTrackHeaderBox();
                if (header.getWidth() > 0) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf((int) header.getWidth()));
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf((int) header.getHeight()));
                    Matrix[] turns = {Matrix.ROTATE_0, Matrix.ROTATE_90, Matrix.ROTATE_180, Matrix.ROTATE_270};
                    for (int i = 0; i < turns.length; i++) {
                        if (turns[i].equals(header.getMatrix())) {
                            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(i * 90));
                        }
                    }
                    break;
                }
            }
        } catch (Exception notAnMp4) {
            // a file that is no MP4 has no metadata, as on a device
        }
    }
}
