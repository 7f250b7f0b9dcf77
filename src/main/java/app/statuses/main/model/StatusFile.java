package app.statuses.main.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * One status file found by the loader, with the thumbnail that the grid shows for it.
 */
public class StatusFile {

    private final File file;
    private final String fileName;
    private final String path;
    /**
     * Null until set; the adapter then draws a placeholder colour in its place.
     */
    private Bitmap thumbnail;

    public StatusFile(File file, String fileName, String path) {
        this.file = file;
        this.fileName = fileName;
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Only .mp4 files count as videos; everything else is shown as an image.
     */
    public boolean isVideo() {
        // Tests the path, not the file name, ignoring case, so "clip.MP4" counts too, while
        // "clip.mp4.jpg" does not.
        return path.toLowerCase().endsWith(".mp4");
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
