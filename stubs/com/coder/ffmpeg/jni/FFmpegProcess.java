// Helper of the FFmpegCommand and crop replacements: one run of Debian's ffmpeg, reading its
// "-progress" output.
package com.coder.ffmpeg.jni;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegProcess {
    private static final int TAIL_LINES = 20;
    private static final Pattern DURATION = Pattern.compile("Duration: ([0-9:.]+)");

    /** Told the percent done, 0-100, on the thread that called run. */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    private final List<String> command = new ArrayList<>();
    private final ArrayDeque<String> tail = new ArrayDeque<>();
    /** What 100% is, in microseconds; when 0 it is taken from the input duration ffmpeg prints. */
    private volatile long totalUs;
    private Process process;
    private boolean destroyed;

    /** args without the program name; totalUs is the output duration, or 0 when unknown. */
    public FFmpegProcess(List<String> args, long totalUs) {
        command.add(program("ffmpeg"));
        command.add("-hide_banner");
        command.add("-nostdin");
        command.add("-nostats");
        command.add("-progress");
        command.add("pipe:1");
        command.addAll(args);
        this.totalUs = totalUs;
    }

    /** The path of a program: system property "name.path", else the name to look up on PATH. */
    public static String program(String name) {
        return System.getProperty(name + ".path", name);
    }

    /** "18", "18.5" or "00:01:02.50" as microseconds. */
    public static long parseTimeUs(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000000);
    }

    /** Runs ffmpeg to its end and returns its exit code; after destroy() it does not start. */
    public int run(ProgressListener listener) throws IOException, InterruptedException {
        Process p;
        synchronized (this) {
            if (destroyed) {
                return -1;
            }
            p = process = new ProcessBuilder(command).start();
        }
        Thread errorReader = new Thread(() -> readErrors(p.getErrorStream()), "ffmpeg-stderr");
        errorReader.start();
        int last = -1;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = out.readLine()) != null; ) {
                if (line.startsWith("out_time_us=") && totalUs > 0) {
                    try {
                        long us = Long.parseLong(line.substring("out_time_us=".length()));
                        int percent = (int) Math.max(0, Math.min(100, us * 100 / totalUs));
                        if (percent != last) {
                            last = percent;
                            listener.onProgress(percent);
                        }
                    } catch (NumberFormatException notYetKnown) {
                        // "N/A" before the first frame
                    }
                }
            }
        } catch (IOException e) {
            // destroy() closes the streams; the exit code tells the rest
            if (!isDestroyed()) {
                throw e;
            }
        }
        int exitCode = p.waitFor();
        errorReader.join();
        if (exitCode == 0 && last != 100) {
            listener.onProgress(100);
        }
        return exitCode;
    }

    /** Stops a running ffmpeg, or keeps run() from starting one. */
    public synchronized void destroy() {
        destroyed = true;
        if (process != null) {
            process.destroy();
        }
    }

    private synchronized boolean isDestroyed() {
        return destroyed;
    }

    /** ffmpeg's last lines of log output. */
    public String outputTail() {
        synchronized (tail) {
            return String.join("\n", tail);
        }
    }

    private void readErrors(InputStream errors) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errors))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (totalUs <= 0) {
                    Matcher m = DURATION.matcher(line);
                    if (m.find()) {
                        totalUs = parseTimeUs(m.group(1));
                    }
                }
                synchronized (tail) {
                    tail.addLast(line);
                    if (tail.size() > TAIL_LINES) {
                        tail.removeFirst();
                    }
                }
            }
        } catch (IOException ignored) {
            // The stream closes with the process
        }
    }
}
