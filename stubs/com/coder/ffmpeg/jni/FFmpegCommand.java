// Replacement for FFmpegCommand: runs Debian's ffmpeg program (system property "ffmpeg.path", else
// "ffmpeg" on PATH) with the given arguments on a background thread.
package com.coder.ffmpeg.jni;

import android.os.Handler;
import android.os.Looper;

import com.coder.ffmpeg.call.ICallBack;

import java.io.IOException;
import java.util.Arrays;

public class FFmpegCommand {

    /**
     * args are ffmpeg's arguments without the program name. Progress is the share of the "-t"
     * duration when given, else of the input duration ffmpeg prints; a non-zero exit is an error
     * whose message ends with ffmpeg's last lines of output.
     */
    public static void runAsync(String[] args, ICallBack callBack) {
        int t = Arrays.asList(args).indexOf("-t");
        long durationUs = t >= 0 && t + 1 < args.length ? FFmpegProcess.parseTimeUs(args[t + 1]) : 0;
        FFmpegProcess ffmpeg = new FFmpegProcess(Arrays.asList(args), durationUs);
        Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        new Thread(() -> {
            try {
                int exitCode = ffmpeg.run(callBack::onProgress);
                if (exitCode == 0) {
                    main.post(callBack::onComplete);
                } else {
                    IOException error = new IOException("ffmpeg exited with " + exitCode + ":\n" + ffmpeg.outputTail());
                    main.post(() -> callBack.onError(error));
                }
            } catch (IOException | InterruptedException e) {
                main.post(() -> callBack.onError(e));
            }
        }, "ffmpeg").start();
    }
}
