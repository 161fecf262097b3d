package com.yy.yy_edit_video.utils;

/**
 * Argument arrays for FFmpegTask (the program name itself is not part of them). Output formats
 * follow the output file's extension.
 */
public class FFmpegUtil {

    /**
     * Copies the video stream and drops every audio stream.
     */
    public static String[] removeVoice(String inputPath, String outputPath) {
        return new String[]{"-y", "-i", inputPath, "-c:v", "copy", "-an", outputPath};
    }

    /**
     * Puts the audio file under the (silent) video; the result ends with the shorter of the two.
     */
    public static String[] dubbing(String audioPath, String videoPath, String outputPath) {
        return new String[]{"-y", "-i", videoPath, "-i", audioPath, "-map", "0:v", "-map", "1:a",
                "-c:v", "copy", "-c:a", "aac", "-shortest", outputPath};
    }

    /**
     * The audio between startSecond and endSecond, encoded as the output extension says (m4a, wav,
     * aac, mp3, aiff, flac).
     */
    public static String[] cutAndExtractAudio(String inputPath, String startSecond, String endSecond, String outputPath) {
        return new String[]{"-y", "-i", inputPath, "-ss", startSecond, "-to", endSecond, "-vn", outputPath};
    }

    /**
     * Plays the whole clip backwards, picture and sound.
     */
    public static String[] reverseVideo(String inputPath, String outputPath) {
        return new String[]{"-y", "-i", inputPath, "-vf", "reverse", "-af", "areverse", outputPath};
    }
}
