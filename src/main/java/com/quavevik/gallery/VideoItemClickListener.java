/*
 * Turns a tap in the Videowise list into the next screen, always reading the tapped row's file
 * path from Videowise's adapter. In the compress mode it probes the file first: width, total
 * bitrate and rotation come from VideoInfoReader, and frame rate and audio bitrate come from
 * Videowise's MediaExtractor helpers. It then either starts CompressVideo with those values as
 * extras or shows a toast. The other branches only pass the path on.
 */
package com.quavevik.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quavevik.compress.CompressVideo;
import com.quavevik.compress.HDCompressVideo;
import com.quavevik.cutvideo.CutVid;

import settings.AppSettings;
import videoinfo.VideoInfo;
import videoinfo.VideoInfoReader;

/**
 * Routes a tapped video by AppSettings.mode: 2 compresses, 3 opens HD compression, and 1 or any
 * other value opens the cutter.
 */
public class VideoItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The hosting activity, which serves as the Intent context, owns the adapter that maps list
     * positions to file paths, and supplies the extractor helpers.
     */
    public final Videowise videowise;

    public VideoItemClickListener(Videowise videowise) {
        this.videowise = videowise;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (AppSettings.mode == 1) {
            Intent intent = new Intent(videowise, CutVid.class);
            intent.putExtra("path", videowise.adapter.getPath(position));
            videowise.startActivity(intent);
        } else if (AppSettings.mode == 2) {
            try {
                VideoInfo videoInfo = VideoInfoReader.read(videowise.adapter.getPath(position));
                int widthOriginal = videoInfo.width;
                int frameRate = videowise.getFrameRate(videowise.adapter.getPath(position));
                // Subtracts the audio bitrate in bits per second, as getAudioBitrate returns it; a
                // total of 2,000,000 minus the 128,000 default leaves 1,872,000 for video.
                int videoBitrate = videoInfo.bitrate-videowise.getAudioBitrate(videowise.adapter.getPath(position));
                // Re-reads the same value and divides it by 1000, so 128000 becomes 128. This is
                // the kbps figure sent as the audiobitrate extra.
                int audioBitrate = videowise.getAudioBitrate(videowise.adapter.getPath(position))/1000;
                String rotation = videoInfo.rotation;
                // Videos narrower than 200 pixels are treated as already compressed and get only a
                // toast.
                if (widthOriginal >= 200) {

                    // Compares video kbps with audio kbps: 1,872,000 / 1000 = 1872 >= 128, so the
                    // compressor opens. A video stream below the audio rate gets the toast
                    // instead.
                    if(videoBitrate / 1000 >= audioBitrate) {


                        Intent intent = new Intent(videowise, CompressVideo.class);
                        intent.putExtra("path", videowise.adapter.getPath(position));
                        intent.putExtra("rotation", rotation);
                        // The frame rate goes as a String while both bitrates go as int extras, so
                        // the receiver must read each with the matching getter.
                        intent.putExtra("fps", String.valueOf(frameRate));
                        intent.putExtra("videobitrate", videoBitrate);
                        intent.putExtra("audiobitrate", audioBitrate);
                        videowise.startActivity(intent);
                    }

                    else{
                        // A duration of 1 equals Toast.LENGTH_LONG.
                        Toast.makeText(
                                videowise.getApplicationContext(),
                                "This video is already compressed !", 1).show();
                    }
                } else {
                    Toast.makeText(
                            videowise.getApplicationContext(),
                            "This video is already compressed !", 1).show();
                }
            } catch (Exception e) {
                // A video that cannot be read opens no screen; the user is told why.
                Log.e("==Error==","="+e.getMessage());
                Toast.makeText(videowise.getApplicationContext(), R.string.crop_file_access_error, 1).show();
            }

        } else if (AppSettings.mode == 3) {
            //HDCompressVideo
            Intent intent = new Intent(videowise, HDCompressVideo.class);
            intent.putExtra("path", videowise.adapter.getPath(position));
            videowise.startActivity(intent);


        } else {
            Intent intent = new Intent(videowise, CutVid.class);
            intent.putExtra("path", videowise.adapter.getPath(position));
            videowise.startActivity(intent);
        }

    }
}
